package net.a.a.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.List;

import net.soltetix.Messages;

import unnamed.XorStringDecoder;

/**
  A name made of a head and a list of components.
*/
public final class Designation
implements Named
{
  private List components;
  private String head;
  private String joined = null;
  private Space space;
  private transient String cachedString = null;
  static final long serialVersionUID = -5792651340274489357L;

  public boolean equals (Object o)
  {
    return o instanceof Designation
        && getHead().equals(((Designation) o).getHead())
        && getComponents().equals(((Designation) o).getComponents());
  }

  public String toString ()
  {
    if (cachedString == null)
    {
      cachedString =
          Messages
          .format(XorStringDecoder.decode(""),
          new Object[] { getHead(), joinedName()});
    }

    return cachedString;
  }

  public NameKind getKind ()
  {
    return NameKind.DESIGNATION;
  }

  public String getHead ()
  {
    return head;
  }

  public Space getSpace ()
  {
    return space;
  }

  public int hashCode ()
  {
    int rc = getHead().hashCode();

    for (int i = 0; i < size(); i++)
    {
      rc = rc ^ getComponent(i).hashCode();
    }

    return rc;
  }

  public String [] toArray ()
  {
    return (String [])
        getComponents().toArray(new String[components.size()]);
  }


  public Designation (Space space,
                      String head,
                      List components)
  {
    this.space = space;
    this.head = head;
    this.components = Collections.unmodifiableList(components);
  }

  public Object getKey ()
  {
    return getHead();
  }

  private String joinedName ()
  {
    if (joined == null)
    {
      String tmp = XorStringDecoder.decode("");

      for (int i = 0; i < size(); i++)
      {
        tmp = tmp + getComponent(i);

        if (i != (size() - 1))
        {
          tmp = tmp + XorStringDecoder.decode("");
        }
      }

      joined = tmp;
    }

    return joined;
  }

  private void readObject (ObjectInputStream strm)
  throws IOException, ClassNotFoundException
  {
    strm.defaultReadObject();

    // look the space up again by its name ...
    space = Space.forName(space.getName());
  }

  public List getComponents ()
  {
    return components;
  }

  public String getComponent (int index)
  {
    return (String) getComponents().get(index);
  }

  public int size ()
  {
    return getComponents().size();
  }
}
