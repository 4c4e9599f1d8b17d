package net.a.a.model.tree;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import net.a.a.model.Path;
import net.a.a.model.Recipient;

/**
  A chain of nodes; searches and printing descend into the nodes' following
  chains.
*/
public final class NodeChain
extends
          EdgeChain
{
  private static final TreePrinter printer =
      new TreePrinter(2)
  {
    public void printNode (PrintStream strm,
                           a step,
                           int indent, int dx)
    {
      e node = (e) step;

      char [] offset =
          new char[indent < 0 ? 0 : indent];
      Arrays.fill(offset, ' ');
      strm.println((new String(offset)) + node);

      if (node.hasNextNode())
      {
        node.getNext()
            .print(strm,
               indent + dx,
               dx);
      }
    }

  };

  public void append (Path target,
                      Recipient extent)
  {
    this.add(new e(target, extent));
  }

  public NodeChain (LinkedList delegate)
  {
    super(delegate, nodeClass ==
        null ? (nodeClass =
        loadClass("net.a.a.model.tree.e"))
        : nodeClass);
  }

  public void append (Path target,
                      NodeChain next,
                      Recipient extent,
                      e parent)
  {
    add(new e(target, next, extent, parent));
  }

  public NodeChain ()
  {
    this(new LinkedList());
  }

  static Class nodeClass;


  public e [] findNodes (e node)
  {
    List rc;

    if ((rc = findAll(new FindNodeOperation(node)))
        == null)
    {
      return null;
    }
    else
    {
      return (e [])
          rc.toArray(new e[rc.size()]);
    }
  }

  public List findAll (Operation op)
  {
    List rc = new ArrayList();
    findAll(op, rc);
    return rc;
  }

  public void append (Path target,
                      Recipient extent,
                      e parent)
  {
    add(new e(target, extent, parent));
  }

  public void append (Path target,
                      NodeChain next,
                      NodeChain children,
                      Recipient extent,
                      e parent)
  {
    add(new e(target, next, children, extent, parent));
  }

  public void append (Path target,
                      NodeChain next,
                      NodeChain children,
                      Recipient extent)
  {
    add(new e(target, next, children, extent));
  }

  public Object clone ()
      throws
      CloneNotSupportedException
  {
    return new NodeChain((LinkedList) cloneDelegate());
  }

  public Object find (Operation op)
  {
    ListIterator nodes = this.listIterator();

    Object rc = null;

    while (nodes.hasNext()
        && (rc == null))
    {
      e current = (e) nodes.next();

      if ((rc = op.apply(current)) != null)
      {
        break;
      }
      else
      if (current.hasNextNode())
      {
        rc = current.getNext().find(op);
      }
    }

    return rc;
  }

  static Class loadClass (String s)
  {
    try
    {
      return Class.forName(s);
    } catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  protected TreePrinter getPrinter ()
  {
    return printer;
  }

  public e find (e node)
  {
    Object rc;
    return (rc = find(new FindNodeOperation(node))) == null
        ? null
        : (e) rc
        ;
  }

  public void findAll (Operation op, List acc)
  {
    ListIterator nodes = this.listIterator();

    while (nodes.hasNext())
    {
      e current = (e) nodes.next();

      Object rc;
      if ((rc = op.apply(current)) != null)
      {
        acc.add(rc);
      }

      if (current.hasNextNode())
      {
        current.getNext().findAll(op, acc);
      }
    }
  }


  public interface Operation
  {

    Object apply (e node);
  }

  public Object snapshot ()
      throws UnsupportedOperationException
  {
    NodeChain rc = new NodeChain();
    for (Iterator i = iterator(); i.hasNext();)
    {
      rc.add(((e) i.next()).snapshot());
    }
    return rc;
  }


  public void append (Path target,
                      NodeChain next,
                      Recipient extent)
  {
    add(new e(target, next, extent));
  }

  public void append (Path target)
  {
    this.add(new e(target));
  }

  public static final class FindTargetOperation
  implements Operation
  {
    private Path target;

    public FindTargetOperation (Path target)
    {
      this.target = target;
    }

    public Object apply (e node)
    {
      if (node.getTarget().equals(target))
      {
        return node;
      }
      else
      {
        return null;
      }
    }
  }

  public static final class FindNodeOperation
  implements Operation
  {
    private e node;

    public FindNodeOperation (e node)
    {
      this.node = node;
    }

    public Object apply (e node2)
    {
      if (this.node.equals(node2))
      {
        return node2;
      }
      else
      {
        return null;
      }
    }
  }

}
