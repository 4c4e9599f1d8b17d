/*
 * A TypedItem whose level is fixed to KIND_PRIMARY. The subtitle passed in is stored as the title
 * and read back by getSubtitle.
 */
package com.evnorex.personal.item;

import com.evnorex.app.model.Request;

public final class PrimaryItem
        extends TypedItem {
    public String getSubtitle() {
        return title;
    }


    public PrimaryItem(Request payload,
                       String subtitle) {
        super(payload,
              KIND_PRIMARY,
              subtitle);
    }
}
