package net.a.a.model.tree;

import net.soltetix.Messages;
import net.a.a.model.NodeEntry;
import net.a.a.model.Path;
import net.a.a.model.Recipient;
import net.a.a.model.Resizable;

import unnamed.XorStringDecoder;

/**
  An edge pointing at a target path with a step kind.
*/
public class g
implements a
{
  private Recipient step;
  private Path target;
  private transient String cachedString = null;

  public Object clone ()
  {
    return new g(getTarget(), getStepKind());
  }

  public Recipient getStepKind ()
  {
    return step;
  }

  public g (Path target)
  {
    this(target, null);
  }

  public void setStepKind (Recipient extent)
  {
    this.step = extent;
  }

  public Path getTarget ()
  {
    return target;
  }

  public Resizable getTargetInstance ()
  {
    return isDirectory()
        ? ((NodeEntry) target).getOwner()
        : (Resizable) target
        ;
  }

  public Object snapshot ()
      throws UnsupportedOperationException
  {
    throw new UnsupportedOperationException();
  }

  public int hashCode ()
  {
    return getTarget().hashCode()
        ^ getStepKind().hashCode();
  }

  public g (Path target, Recipient extent)
  {
    this.target = target;
    this.step = extent;
  }

  public boolean equals (Object o)
  {
    if (o instanceof g)
    {
      return
          (getTarget().equals(
          ((g) o).getTarget()
          )
          )
          && (
          getStepKind()
          ==
          ((g) o).getStepKind()
          )
          ;
    }
    else
    {
      return false;
    }
  }

  public NodeEntry getTargetDirectory ()
  {
    return isDirectory()
        ? (NodeEntry) target
        : null
        ;
  }

  public boolean isDirectory ()
  {
    return target instanceof NodeEntry;
  }

  public String toString ()
  {
    if (cachedString == null)
    {
      cachedString =

          Messages
          .format(XorStringDecoder.decode(""),
          new Object [] { getTarget(), getStepKind() });
    }

    return cachedString;
  }
}
