package net.a.a.model.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import net.soltetix.Messages;
import net.a.a.model.Path;
import net.a.a.model.Recipient;

import unnamed.XorStringDecoder;

/**
  A tree node: an edge with an optional following chain, an optional chain
  of children and an optional parent.
*/
public final class e
extends g
{
  private e parent;

  private NodeChain children;
  private NodeChain next;
  private transient String cachedString = null;

  public NodeChain getChildren ()
  {
    return children;
  }

  public void setNext (NodeChain next)
  {
    this.next = next;
  }

  public void setParent (e parent)
  {
    this.parent = parent;
  }

  public e (Path target, NodeChain next, Recipient extent)
  {
    this(target, next, null, extent, null);
  }

  public e (Path target, NodeChain next, Recipient extent, e parent)
  {
    this(target, next, null, extent, parent);
  }

  public void setChildren (NodeChain children)
  {
    this.children = children;
  }

  public boolean hasChildren ()
  {
    return hasChildrenSet() && !getChildren().isEmpty();
  }

  public e (Path target, NodeChain next, NodeChain children,
            Recipient extent)
  {
    this(target, next, children, extent, null);
  }

  public boolean equals (Object o)
  {
    return o instanceof e && super.equals(o);
  }

  public e getParent ()
  {
    return parent;
  }

  public e (Path target, NodeChain next, NodeChain children,
            Recipient extent, e parent)
  {
    super(target, extent);

    this.parent = parent;
    this.next = next;
    this.children = children;
  }

  public boolean hasNext ()
  {
    return getNext() != null;
  }

  public String toString ()
  {
    if (cachedString == null)
    {
      cachedString =

          Messages
          .format(XorStringDecoder.decode(""),
          new Object [] {
          getTarget(),
          getStepKind(),
          new Boolean(!hasParent()),
          new Boolean(hasNextNode()),
          new Boolean(hasChildren())
          });
    }

    return cachedString;
  }

  public boolean hasNextNode ()
  {
    return hasNext() && !getNext().isEmpty();
  }

  public Object snapshot ()
      throws UnsupportedOperationException
  {
    return new e(
        getTarget(),
        (NodeChain) getNext().snapshot(),
        (NodeChain) getChildren().snapshot(),
        getStepKind(),
        (e) getParent().snapshot());
  }

  public NodeChain getNext ()
  {
    return next;
  }

  public e (Path target, Recipient extent, e parent)
  {
    this(target, null, null, extent, parent);
  }

  public e (Path target, Recipient extent)
  {
    this(target, null, null, extent, null);
  }

  public boolean hasParent ()
  {
    return getParent() != null;
  }

  public boolean hasChildrenSet ()
  {
    return getChildren() != null;
  }

  /**
    Appends this node's edge to the given chain and returns one chain per
    path through the following nodes.
  */
  public List expand (EdgeChain chain)
  {
    try
    {
      chain.append(getTarget(), getStepKind());
      List out = new ArrayList();

      if (hasNextNode())
      {
        ListIterator nodes = getNext().listIterator();

        while (nodes.hasNext())
        {
          out.addAll(((e) nodes.next()).expand((EdgeChain) chain.clone()));
        }
      }
      else
      {
        out.add(chain);
      }

      return out;
    } catch (CloneNotSupportedException ex)
    {
      throw new UnsupportedOperationException();
    }
  }

  public Object clone ()
  {
    return new e(getTarget(), getNext(), getChildren(), getStepKind(),
        getParent());
  }

  public e (Path target)
  {
    this(target, null, null, null, null);
  }
}
