package com.evnorex.core.graph;

import com.evnorex.id.Value;

/**
 * A thought the view points at.
 */
public class Target {

    private final Value id;

    public Target(Value id) {
        this.id = id;
    }

    public Value getId() {
        return id;
    }
}
