/*
 * Checked exception for page or index numbers outside the valid range.
 */
package com.evnorex.paging;

public final class PagingException extends Exception
{ public PagingException()
  { super();
  }

  public PagingException(String reason)
  { super(reason);
  }
}
