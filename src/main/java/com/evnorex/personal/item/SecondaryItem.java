/*
 * A TypedItem whose level is fixed to KIND_SECONDARY. The subtitle passed in is stored as the
 * title and returned unchanged by getSubtitle.
 */
package com.evnorex.personal.item;

import com.evnorex.app.model.Request;

public final class SecondaryItem
        extends TypedItem {
    public String getSubtitle() {
        return title;
    }


    public SecondaryItem(Request payload,
                         String subtitle) {
        super(payload,
              KIND_SECONDARY,
              subtitle);
    }
}
