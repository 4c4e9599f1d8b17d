/*
 * Base for items whose payload is a Request and whose level holds one of the KIND constants.
 * getTarget casts the payload back to Request, which the constructor guarantees unless payload is
 * reassigned.
 */
package com.evnorex.personal.item;

import com.evnorex.app.model.Request;

public abstract class TypedItem
        extends BaseItem {
    public static final int KIND_DEFAULT = 0;
    public static final int KIND_PRIMARY = 1;
    public static final int KIND_SECONDARY = 2;

    public Request getTarget() {
        return (Request) payload;
    }


    public TypedItem(Request payload,
                     int type,
                     String title) {
        super(payload,
              type,
              title);
    }
}
