/*
 * A titleless BaseItem with a caller-given level. VALUE_NONE and VALUE_SOME are not checked by the
 * constructor.
 */
package com.evnorex.personal.item;

public final class ValueItem
        extends BaseItem {
    public static final int VALUE_NONE = 0;
    public static final int VALUE_SOME = 1;


    public ValueItem(Object payload,
                     int level) {
        super(payload,
              level,
              null);
    }
}
