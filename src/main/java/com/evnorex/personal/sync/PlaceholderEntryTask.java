package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;

public final class PlaceholderEntryTask extends ItemCreateTask {
    private static final String bodyTag = unnamed.XorStringDecoder.decode("");

    public PlaceholderEntryTask(Integer theUid, String theTag,
                                IndexManager myKron) {
        super(unnamed.XorStringDecoder.decode(""), theUid, null, theTag, new Integer(1), myKron);
    }

    public Value getCreatedEntry() {
        return getResult();
    }
}
