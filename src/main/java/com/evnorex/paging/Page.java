/*
 * One page view: its size, its starting offset and its rows.
 */
package com.evnorex.paging;

public interface Page
{ public int getSize();
  public int getOffset();
  public Row[] getItems();
}
