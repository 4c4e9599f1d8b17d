package com.evnorex.personal.ui.event;

import com.evnorex.id.Value;
import com.evnorex.personal.export.Listener;
import com.evnorex.personal.view.MainWindow;

/**
 * Has the main window show the changes of the open brain: each change lets
 * its update timer refresh the views.
 */
public final class MainWindowListener implements Listener {

    private final MainWindow window;

    public MainWindowListener(MainWindow window) {
        this.window = window;
    }

    @Override
    public void onEvent(Value target, int param, int kind, int category, long createdAt, int flags, int priority) {
        window.scheduleRefresh();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
