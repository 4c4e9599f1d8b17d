/*
 * A titleless BaseItem with a caller-given level. FLAG_CLEAR and FLAG_SET are not checked here.
 */
package com.evnorex.personal.item;

public final class FlagItem
        extends BaseItem {
    public static final int FLAG_CLEAR = 0;
    public static final int FLAG_SET = 1;


    public FlagItem(Object payload,
                    int level) {
        super(payload,
              level,
              null);
    }
}
