package com.evnorex.net.message;

import com.evnorex.id.Value;

public final class LookupMessage implements Message {
    public static final int lookupType = 8211;
    public static final long lookupId = 4037983216420602214L;

    private Value key = null;
    private String label = null;
    private int count = 0;

    public String getLabel() {
        return label;
    }

    public Value getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }

    public void setLookup(Value pKey, String pLabel, int pCount) {
        key = pKey;
        label = pLabel;
        count = pCount;
    }

}
