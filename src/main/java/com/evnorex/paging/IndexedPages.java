/*
 * Navigator that also reports a cumulative end index for a position.
 */
package com.evnorex.paging;

public interface IndexedPages extends PageNavigator
{ public int getEndIndex(int pageNumber) throws PagingException;
}
