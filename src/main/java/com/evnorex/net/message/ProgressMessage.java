package com.evnorex.net.message;

import com.evnorex.servlet.cache.Command2;

public final class ProgressMessage implements Message {
    public final static int progressType = 8213;
    public final static long progressId = -9070107598503211731L;

    private Command2 progress;

    public void setProgress(Command2 ce) {
        progress = ce;
    }

    public Command2 getProgress() {
        return progress;
    }

}
