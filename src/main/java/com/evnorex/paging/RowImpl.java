/*
 * Row backed by an Item, whose key it exposes through String.valueOf, and by a list of child items
 * stored as given.
 */
package com.evnorex.paging;

import com.evnorex.graph.Item;

public final class RowImpl implements Row
{ private Item item;

  private java.util.List items;

  public RowImpl(Item item, java.util.List items)
  { this.item = item;
    this.items = items;
  }

  public java.util.List getItems()
  { return items;
  }

  public String getKey()
  { return String.valueOf(item.getKey());
  }

  public String toString()
  { StringBuilder buf = new StringBuilder();
    buf.append(unnamed.XorStringDecoder.decode(""))
      .append(item);
    buf.append(unnamed.XorStringDecoder.decode(""))
      .append(items);
    return buf.toString();
  }
}
