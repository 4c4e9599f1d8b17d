/*
 * Base for the item types. It stores a payload object, an integer level, a title and a visited
 * flag. The flag starts false, and the only mutator here, markVisited, sets it to true.
 */
package com.evnorex.personal.item;

public abstract class BaseItem {
    protected Object payload;

    protected boolean visited;
    protected String title;

    protected int level;
    public int getLevel() {
        return level;
    }

    public Object getPayload() {
        return payload;
    }

    public void markVisited() {
        visited = true;
    }
    public boolean isVisited() {
        return visited;
    }
    public BaseItem(Object payload, int level, String title) {
        this.payload = payload;
        this.level = level;
        this.title = title;
        this.visited = false;
    }

    public String getLabel() {
        return title;
    }

}
