package com.evnorex.net.message;

import com.evnorex.servlet.cache.Command2;

public final class AttachmentMessage implements Message {
    public static final int attachmentType = 8212;
    public final long serialId = -3603905939599605135L;

    private Command2 attachment;

    public Command2 getAttachment() {
        return attachment;
    }

    public void setAttachment(Command2 pAttachment) {
        attachment = pAttachment;
    }

}
