/*
 * Navigator whose current page can also be set directly.
 */
package com.evnorex.paging;

public interface PageCursor extends PageNavigator
{ public void setPage(int newPage);
  public int getCurrentPage2();
}
