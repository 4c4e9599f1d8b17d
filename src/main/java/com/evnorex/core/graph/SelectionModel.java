package com.evnorex.core.graph;

/**
 * Which thought of the graph is the current one.
 */
public final class SelectionModel {

    private Target current;

    public Target getCurrent() {
        return current;
    }
}
