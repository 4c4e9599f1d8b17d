package com.evnorex.crawl.links;

import java.util.Vector;

/**
 * A collection class which stores unique strings and converts them to lower case.
 */
public final class LowerCaseSet {
    /** The name of this set. */
    private String name;

    /** The stored strings. */
    private Vector items;

    // Returns the string value at the position specified in the underlying vector.
    public String getItem(int slot) {
        return (String) items.get(slot);
    }

    // Returns the name of this set.
    public String getName() {
        return name;
    }

    /**
     * PUBLIC Constructor.
     *
     * @param name the name of this set.
     */
    public LowerCaseSet(String name) {
        this.name = name;
        items = new Vector();
    }

    // Returns true if the collection contains the string parameter, otherwise returns false.
    public boolean contains(String value) {
        if (value != null) {
            return items.contains(value.toLowerCase());
        } else {
            return false;
        }
    }

    // Returns the number of strings stored.
    public int size() {
        return items.size();
    }

    // Removes the string stored at the given position.
    public void remove(int slot) {
        items.remove(slot);
    }

    // Adds the string value to this set if it is non-null, otherwise has no effect.
    public void add(String value) {
        if (value != null) {
            if (!items.contains(value.toLowerCase()))
                items.add(value.toLowerCase());
        }
    }
}
