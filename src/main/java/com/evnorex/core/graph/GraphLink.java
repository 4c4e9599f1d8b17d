package com.evnorex.core.graph;

import com.evnorex.id.Value;

/**
 * A link of the graph, from one thought to another.
 */
public final class GraphLink {

    private final Value target;

    public GraphLink(Value source, Value target) {
        this.target = target;
    }

    public Value getTarget() {
        return target;
    }
}
