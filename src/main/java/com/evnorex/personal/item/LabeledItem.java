/*
 * A BaseItem with level 0 whose title is exposed through getName.
 */
package com.evnorex.personal.item;

public final class LabeledItem extends BaseItem {
    public String getName() {
        return title;
    }


    public LabeledItem(Object payload, String title) {
        super(payload, 0, title);
    }
}
