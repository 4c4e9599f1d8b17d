package com.evnorex.net.message;

import com.evnorex.core.cache.CacheEntry;

public final class ProgressMessage implements Message {
    public final static int progressType = 8213;
    public final static long progressId = -9070107598503211731L;

    private CacheEntry progress;

    public void setProgress(CacheEntry ce) {
        progress = ce;
    }

    public CacheEntry getProgress() {
        return progress;
    }

}
