package com.evnorex.personal.export;

import com.evnorex.id.Value;

/**
 * What the item editor shows and edits of one thought or link: its name,
 * title, order and mode, the ends of a link, and the colour and sort state
 * the editor keeps while it shows the item.
 */
public class PageInfo {

    public Value thought;

    public String name;

    public String title;

    public int order;

    public int flag;

    public int color;

    public int typeColor;

    public int sortMode;

    public int savedSortMode;

    public int sortDirection;

    public Value first;

    public Value last;

    private final int mode;

    public PageInfo(Value thought, int mode) {
        this.thought = thought;
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
