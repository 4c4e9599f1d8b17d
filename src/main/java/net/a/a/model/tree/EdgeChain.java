package net.a.a.model.tree;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import net.a.a.model.Path;
import net.a.a.model.Recipient;
import net.soltetix.util.TypedList;

/**
  A typed list of edges.
*/
public class EdgeChain
extends
          TypedList
{
  private static final TreePrinter printer =
      new TreePrinter(System.out, 2)
  {
    public void printNode (PrintStream strm,
                           a step, int indent, int dx)
    {
      g edge = (g) step;

      char [] offset = new char[indent < 0 ? 0 : indent];
      Arrays.fill(offset, ' ');
      strm.println((new String(offset)) + edge);
    }

  };

  /** Returns a reversed copy of this chain. */
  public EdgeChain reversed ()
  {
    try
    {
      EdgeChain rc;
      Collections.reverse(rc = (EdgeChain) clone());
      return rc;
    } catch (CloneNotSupportedException ex)
    {
      throw new UnsupportedOperationException();
    }
  }

  public void append (Path target,
                      Recipient extent)
  {
    this.add(new g(target, extent));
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

  public EdgeChain (LinkedList delegate)
  {
    this(delegate, edgeClass == null
         ? (edgeClass =
        loadClass("net.a.a.model.tree.g"))
         : edgeClass);
  }

  protected void print (PrintStream strm, int indent, int dx)
  {
    getPrinter().print(typedListIteratorFromStart(), strm, indent, dx);
  }

  public void print (PrintStream strm)
  {
    getPrinter().print(typedListIteratorFromStart(), strm);
  }

  public Object snapshot ()
      throws
      UnsupportedOperationException
  {
    EdgeChain rc = new EdgeChain();
    for (Iterator i = iterator(); i.hasNext();)
    {
      rc.add(((g) i.next()).clone());
    }
    return rc;
  }


  public void print (int depth)
  {
    getPrinter().print(typedListIteratorFromStart(), depth);
  }

  protected TreePrinter getPrinter ()
  {
    return printer;
  }

  static Class edgeClass;

  public EdgeChain ()
  {
    this(new LinkedList());
  }

  public EdgeChain (Path [] pathes)
  {
    this();
    for (int i = 0; i < pathes.length; i++)
    {
      append(pathes[i]);
    }
  }


  public void print (PrintStream strm, int indent)
  {
    getPrinter().print(typedListIteratorFromStart(), strm, indent);
  }

  public void append (Path target)
  {
    this.add(new g(target));
  }

  protected EdgeChain (LinkedList delegate, Class elementType)
  {
    super(delegate, elementType, edgeClass ==
        null ? (edgeClass =
        loadClass("net.a.a.model.tree.g"))
        : edgeClass);
  }

  public NodeChain toNodeChain ()
  {
    TypeCheckingListIterator i =
        (TypeCheckingListIterator) listIterator();
    NodeChain rc = new NodeChain();

    while (i.hasNext())
    {
      g edge = (g) i.next();
      rc.add(new e(edge.getTarget(), edge.getStepKind()));
    }

    return rc;
  }

  public void print ()
  {
    getPrinter().print(typedListIteratorFromStart());
  }

  public Object clone ()
      throws
      CloneNotSupportedException
  {
    return new EdgeChain((LinkedList) cloneDelegate());
  }

}
