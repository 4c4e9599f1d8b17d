package com.evnorex.net.peer;

import com.evnorex.graph.Item;

public interface SyncListener {

  /**
   * registered item is synched with its neighbours
   * @param item item
   * @param flag true if related items are also synchronized in groups
   */
  public void onSync(Item item, boolean flag);
}
