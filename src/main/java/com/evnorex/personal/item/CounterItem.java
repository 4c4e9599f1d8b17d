/*
 * A titleless BaseItem whose level comes from the caller. The constructor does not check it
 * against COUNT_ZERO or COUNT_ONE.
 */
package com.evnorex.personal.item;

public final class CounterItem
        extends BaseItem {
    public static final int COUNT_ZERO = 0;
    public static final int COUNT_ONE = 1;


    public CounterItem(Object payload,
                       int level) {
        super(payload,
              level,
              null);
    }
}
