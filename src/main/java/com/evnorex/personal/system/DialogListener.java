package com.evnorex.personal.system;

/**
 * Told by {@link DialogHelper#notifyListeners(boolean)} when the application's
 * windows become active or inactive.
 */
public interface DialogListener {
    /** @param isActive true when one of the application's windows became active */
    void onActiveChanged(boolean isActive);
}
