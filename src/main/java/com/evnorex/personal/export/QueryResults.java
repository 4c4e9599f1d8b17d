package com.evnorex.personal.export;

import com.evnorex.graph.Item;

import java.util.Vector;

/**
 * The items a model query found, in the order it found them.
 */
public class QueryResults {

    private final Vector<Item> items = new Vector<Item>();

    public void add(Item item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    public Item itemAt(int index) {
        return items.get(index);
    }
}
