package net.a.a.model;

import java.io.IOException;
import java.io.ObjectInputStream;

import net.soltetix.MessageException;
import net.soltetix.Messages;
import net.a.a.registry.Registry;

import unnamed.XorStringDecoder;

/**
  A name in a space whose children are looked up lazily by their ids.
*/
public final class QualifiedName
implements Named
{
  private String name;
  private transient boolean resolved = false;
  private transient Resizable[] children;
  private Space owner;
  private long[] ids;
  private transient String cachedString = null;
  static final long serialVersionUID = -2136983562978852712L;

  public Object getKey ()
  {
    return getLocalName();
  }

  public NameKind getKind ()
  {
    return NameKind.QUALIFIED;
  }

  public Space getSpace ()
  {
    return owner;
  }

  private void loadChild (int index)
  throws MessageException
  {
    if (children[index] == null)
    {
      children[index] = Registry.getInstance().resolve(owner, ids[index]);
    }
  }

  public long[] getIds ()
  {
    return ids;
  }

  public String getLocalName ()
  {
    return name;
  }

  private void readObject (ObjectInputStream strm)
  throws IOException, ClassNotFoundException
  {
    strm.defaultReadObject();

    // look the space up again by its name ...
    owner = Space.forName(owner.getName());

    // initialize transient fields ...
    children = new Resizable[ids.length];
  }

  public boolean equals (Object o)
  {
    return o instanceof QualifiedName
        && ((QualifiedName) o)
        .getLocalName()
        .equals(getLocalName())
        && ((QualifiedName) o).getSpace().equals(getSpace());
  }

  public int size ()
  {
    return ids.length;
  }

  public int hashCode ()
  {
    return getLocalName().hashCode() ^ getSpace().hashCode();
  }

  public QualifiedName (String name, Space owner, long[] ids)
  {
    this.name = name;
    this.owner = owner;
    this.ids = ids;
    children = new Resizable[ids.length];
  }

  public String toString ()
  {
    if (cachedString == null)
    {
      cachedString =
          Messages.format(XorStringDecoder.decode(""),
          new Object[] { getLocalName(), getSpace() });
    }

    return cachedString;
  }

  /** Returns the child at the given one-based offset. */
  public Resizable getChild (int offset)
  throws MessageException
  {
    loadChild(offset - 1);
    return children[offset - 1];
  }

  public Resizable[] getChildren ()
  throws MessageException
  {
    if (!resolved )
    {
      for (int i = 0; i < getIds().length; i++)
      {
        loadChild(i);
      }
      resolved = true;
    }
    return children;
  }
}
