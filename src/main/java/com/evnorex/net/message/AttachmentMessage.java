package com.evnorex.net.message;

import com.evnorex.core.cache.CacheEntry;

public final class AttachmentMessage implements Message {
    public static final int attachmentType = 8212;
    public final long serialId = -3603905939599605135L;

    private CacheEntry attachment;

    public CacheEntry getAttachment() {
        return attachment;
    }

    public void setAttachment(CacheEntry pAttachment) {
        attachment = pAttachment;
    }

}
