package com.evnorex.net.message;

import com.evnorex.id.Value;

public final class FileMessage implements Message {
    public static final int fileFlag = 8209;
    public static final long fileId = 1395974757784397714L;
    private Value file;

    public void setFile(Value pFile) {
        file = pFile;
    }

    public Value getFile() {
        return file;
    }

}
