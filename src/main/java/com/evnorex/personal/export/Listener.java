package com.evnorex.personal.export;

import com.evnorex.id.Value;

/**
 * Hears the model's change events as the sync queue hands them out.
 */
public interface Listener {

    void onEvent(Value target, int param, int kind, int category, long createdAt, int flags, int priority);

    /**
     * @return true while the listener is still working on an event
     */
    boolean isActive();
}
