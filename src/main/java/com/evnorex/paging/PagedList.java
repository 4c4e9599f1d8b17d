/*
 * Splits a list of Row objects into pages whose size is a static field shared by all instances.
 * The constructor caches the row count and a running total per row. goToPage validates a page
 * number, records it as current and returns a PageSearch view whose offset is fixed at that
 * moment. Page count is recomputed on each call.
 */
package com.evnorex.paging;

public final class PagedList implements IndexedPages
{ private int pageIndex;

  private java.util.List items;

  private int size;

  private static int pageSize = 5;

  int[] pageEnds;

  public int getPageCount()
  { int pages = size / pageSize;
    if(size % pageSize != 0)
      pages++;
    return pages;
  }

  public PagedList(java.util.List items)
  { this.items = items;
    // computeSize must run first because computePageEnds sizes its array from size.
    computeSize();
    computePageEnds();
  }

  // running total per row: the row itself plus its items
  private void computePageEnds()
  { int[] ends = new int[size];

    int index = 0;
    int total = 0;
    for(int i = 0, size = this.size; i < size; i = index )
    { int count = ((Row)items.get(index)).getItems().size();
      // Rows holding 2, 0 and 3 items give ends of 3, 4 and 8.
      total += count + 1;
      ends[index] = total;
      index++;
    }

    pageEnds = ends;
  }

  public int getEndIndex(int pageNumber) throws PagingException
  { if(pageNumber >= getSize() || pageNumber < 0)
      throw new PagingException(unnamed.XorStringDecoder
        .decode("")
      + pageNumber + unnamed.XorStringDecoder.decode(""));
    return pageEnds[pageNumber];
  }

  private void computeSize()
  { this.size = items.size();
  }

  public Page nextPage() throws PagingException
  { return goToPage(++pageIndex);
  }

  public int getSize()
  { return size;
  }

  public int getCurrentPage()
  { return pageIndex;
  }

  public boolean hasPrevious()
  { if(pageIndex > 0)
      return true;
    return false;
  }

  public boolean isEmpty()
  { if(size == 0)
      return true;
    return false;
  }

  public boolean hasNext()
  { return pageIndex+1 < getPageCount();
  }

  public Page previousPage() throws PagingException
  { return goToPage(--pageIndex);
  }

  public Page goToPage(int pageNumber) throws PagingException
  { if(pageNumber >= getPageCount() || pageNumber < 0)
      throw new PagingException(unnamed.XorStringDecoder
        .decode("")
      + pageNumber +
        unnamed.XorStringDecoder.decode(""));
    pageIndex = pageNumber;
    return new PageSearch();
  }

  public static void setPageSize(int newPageSize)
  { pageSize = newPageSize;
  }

  final class PageSearch implements Page
  { private int offset;

    PageSearch()
    { offset = pageIndex * pageSize;
    }

    private Row[] buildItems()
    { int count = getSize();
      // The array's runtime type is RowImpl[], so storing any other Row implementation throws
      // ArrayStoreException.
      Row[] result = new RowImpl[ count ];
      for(int i = 0, index = 0; i < count; i = index)
      { result[index] = (Row)items.get(offset + index);

        index++;
      }
      return result;
    }

    public int getSize()
    { int size = PagedList.this.size - offset;
      if(size >= pageSize)
        return pageSize; //this page is full
      return size; //has some unfilled elements
    }

    public int getOffset()
    { return offset;
    }

    public Row[] getItems()
    { return buildItems();
    }
  }
}
