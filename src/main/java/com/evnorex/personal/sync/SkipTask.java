package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;
import unnamed.XorStringDecoder;

public final class SkipTask extends RefreshTask {

    private static final String label = LocaleStrings.getInstance()
            .getString(XorStringDecoder.decode(""));

    @Override
    public boolean merge(SyncTask task) {
        return false;
    }

    public SkipTask(Value item, IndexManager indexManager) {
        super(SkipTask.label, item, new Integer(0), indexManager);
    }

}
