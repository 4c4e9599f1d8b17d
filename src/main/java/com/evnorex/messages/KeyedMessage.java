/*
 * Message variant whose text is always its raw key, with no bundle lookup.
 */
package com.evnorex.messages;

public final class KeyedMessage extends LocalizedMessage
{
  public String getMessage()
  { return super.getKey();
  }
}
