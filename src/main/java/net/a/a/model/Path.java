/*
 * Serves as the abstract base for paths whose subclasses supply the steps and the space. The child
 * paths are the targets of the steps. getChildren() builds them for all steps and caches them in a
 * transient array on first call. getChildren(Recipient) recomputes them on each call, only for
 * steps whose recipient equals the one given.
 */
package net.a.a.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.soltetix.MessageException;

/**
  A path in a space, made of steps.  Two paths are equal when their spaces
  are equal.
*/
public abstract class Path
implements Serializable
{

  public Path [] getChildren ()
      throws MessageException
  {
    if (cachedChildren == null)
    {
      cachedChildren = toPaths(getSteps());
    }
    return cachedChildren;
  }

  public PathStep [] stepsFor (Recipient how)
  {
    List out = new ArrayList();

    PathStep [] in = getSteps();

    for (int i = 0; i < in.length; i++)
    {
      if (in[i].getRecipient().equals(how))
      {
        out.add(in[i]);
      }
    }

    return (PathStep []) out.toArray(new PathStep[out.size()]);
  }

  public boolean equals (Object o)
  {
    // Equality looks only at the space, so paths with different steps in the same space compare
    // equal.
    return o instanceof Path
        && ((Path) o).getSpace().equals(getSpace());
  }

  public abstract PathStep [] getSteps ();

  public abstract Space getSpace ();

  protected Path ()
  {}

  private Path [] toPaths (PathStep [] steps)
      throws MessageException
  {
    Path [] out = new Path[steps.length];

    for (int i = 0; i < steps.length; i++)
    {
      out[i] = steps[i].getPath();
    }

    return out;
  }

  public abstract String toString ();


  /**
   * Transient, so getChildren rebuilds it after deserialization.
   */
  private transient Path [] cachedChildren;
  static final long serialVersionUID = 3230195199146939027L;


  public Path [] getChildren (Recipient how)
      throws MessageException
  {
    return toPaths(stepsFor(how));
  }
}
