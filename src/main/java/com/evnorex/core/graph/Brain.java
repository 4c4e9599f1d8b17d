package com.evnorex.core.graph;

import com.evnorex.id.Value;

/**
 * A brain as the graph view shows it: the thought in the centre and its neighbourhood.
 */
public final class Brain {

    private Neighborhood currentContext;

    public Neighborhood getCurrentContext() {
        return currentContext;
    }

    /** Makes the thought the centre of the view. */
    public void select(Value thought) {
        currentContext = new Neighborhood(this, thought, null);
    }
}
