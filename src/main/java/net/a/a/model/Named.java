package net.a.a.model;

import java.io.Serializable;

/**
  Entities having a name.
*/
public interface Named
extends Serializable
{

  /**
    Returns a key.

    @return          a key.
  */
  Object getKey ();

  /**
    Returns the Kind.

    @return          the Kind.
  */
  NameKind getKind ();
}
