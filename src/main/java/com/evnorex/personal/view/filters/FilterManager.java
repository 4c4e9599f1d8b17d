package com.evnorex.personal.view.filters;

import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.matching.NodeFilter;

/**
 * Keeps the filter the main window hides or shows thoughts by.
 */
public final class FilterManager {

    private final MainWindow window;

    private NodeFilter activeFilter;

    public FilterManager(MainWindow window) {
        this.window = window;
    }

    public NodeFilter getActiveFilter() {
        return activeFilter;
    }

    public void reset() {
        activeFilter = null;
    }
}
