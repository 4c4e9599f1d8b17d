package com.evnorex.common.event;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners of the application's events; the main window signs in when a brain opens and out when it closes.
 */
public final class ListenerRegistry {

    private static final List<EventListener2> listeners = new ArrayList<>();

    private ListenerRegistry() {
    }

    public static synchronized void register(EventListener2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregister(EventListener2 listener) {
        listeners.remove(listener);
    }
}
