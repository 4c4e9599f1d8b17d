package com.evnorex.core.graph;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import com.evnorex.id.Value;

/**
 * A thought (the centre) with the thoughts linked to it: children, parents and jumps, and its attribute sections.
 */
public final class Neighborhood {

    private final Value center;

    private final Vector<Value> children = new Vector<>();

    private final Vector<Value> parents = new Vector<>();

    private final Vector<Value> jumps = new Vector<>();

    private final Map<String, Map<String, AttributeValue>> sections = new HashMap<>();

    public Neighborhood(Brain brain, Value center, String name) {
        this.center = center;
    }

    public Value getCenter() {
        return center;
    }

    public Vector<Value> getChildren() {
        return children;
    }

    public Vector<Value> getParents() {
        return parents;
    }

    public Vector<Value> getJumps() {
        return jumps;
    }

    /** @return the attributes of the section, by name (empty when the section has none) */
    public Map<String, AttributeValue> getSection(String section) {
        Map<String, AttributeValue> attributes = sections.get(section);
        if (attributes == null) {
            attributes = new HashMap<>();
            sections.put(section, attributes);
        }
        return attributes;
    }
}
