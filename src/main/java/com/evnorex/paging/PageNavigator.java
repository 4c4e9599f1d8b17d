/*
 * Serializable contract for moving through numbered pages and for querying page count, size,
 * emptiness and neighbours.
 */
package com.evnorex.paging;

public interface PageNavigator extends java.io.Serializable
{ public int getPageCount();
  public boolean hasPrevious();
  public boolean hasNext();
  public int getSize();
  public boolean isEmpty();
  public Page goToPage(int pageNumber) throws PagingException;
  public int getCurrentPage();
}
