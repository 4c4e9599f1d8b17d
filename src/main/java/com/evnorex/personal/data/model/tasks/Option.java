package com.evnorex.personal.data.model.tasks;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.sync.PolicyHolder;
import com.evnorex.personal.view.MainWindow;

/**
 * The task queue's link to the main window: what the background tasks report shows in the window.
 */
public final class Option extends PolicyHolder {

    private final MainWindow window;

    public Option(MainWindow window) {
        this.window = window;
    }

    @Override
    public void showMessage(String message) {
        window.showStatusMessage(message);
    }

    @Override
    public void showError(String message) {
        Launcher.showDefaultMessage(message);
    }
}
