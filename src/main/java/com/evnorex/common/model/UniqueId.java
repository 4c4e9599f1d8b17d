package com.evnorex.common.model;

import java.util.UUID;

/**
 * A fresh unique name (a profile or sync record name).
 */
public final class UniqueId {

    private final String id = UUID.randomUUID().toString();

    @Override
    public String toString() {
        return id;
    }
}
