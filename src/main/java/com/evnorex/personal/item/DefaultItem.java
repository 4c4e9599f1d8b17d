/*
 * A TypedItem whose level is fixed to KIND_DEFAULT. The subtitle passed in is stored as the title
 * and read back by getSubtitle.
 */
package com.evnorex.personal.item;

import com.evnorex.app.model.Request;

public final class DefaultItem
        extends TypedItem {
    public String getSubtitle() {
        return title;
    }


    public DefaultItem(Request payload,
                       String subtitle) {
        super(payload,
              KIND_DEFAULT,
              subtitle);
    }
}
