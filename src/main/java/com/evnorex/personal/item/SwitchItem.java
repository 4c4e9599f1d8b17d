/*
 * A titleless BaseItem with a caller-given level. STATE_OFF and STATE_ON are not checked by the
 * constructor.
 */
package com.evnorex.personal.item;

public final class SwitchItem
        extends BaseItem {
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;


    public SwitchItem(Object payload,
                      int level) {
        super(payload,
              level,
              null);
    }
}
