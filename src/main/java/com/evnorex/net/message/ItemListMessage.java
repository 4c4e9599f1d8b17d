package com.evnorex.net.message;

import com.evnorex.graph.Connection2;

public final class ItemListMessage implements Message {
    public static final int itemListType = 8200;
    public static final long itemListId = 1647522909395346217L;

    private Connection2 items = null;

    public void setItems(Connection2 pItems) {
        items = pItems;
    }

    public Connection2 getItems() {
        return items;
    }

}
