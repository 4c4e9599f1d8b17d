package com.evnorex.core.graph;

import com.evnorex.id.Value;

/**
 * A link of the graph, from one thought to another.
 */
public final class GraphLink {

    private final Value source;

    private final Value target;

    public GraphLink(Value source, Value target) {
        this.source = source;
        this.target = target;
    }

    public Value getSource() {
        return source;
    }

    public Value getTarget() {
        return target;
    }
}
