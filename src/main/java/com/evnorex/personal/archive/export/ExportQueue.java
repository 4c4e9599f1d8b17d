package com.evnorex.personal.archive.export;

import java.util.LinkedList;

/**
 * The exports waiting to be written, oldest first.
 */
public final class ExportQueue {

    private final LinkedList<Runnable> pending = new LinkedList<>();

    /** Drops every export not yet written. */
    public synchronized void clear() {
        pending.clear();
    }
}
