/*
 * A keyed row holding a list of child items.
 */
package com.evnorex.paging;

public interface Row
{ public String getKey();
  public java.util.List getItems();
}
