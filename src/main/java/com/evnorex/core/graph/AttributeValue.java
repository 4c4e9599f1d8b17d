package com.evnorex.core.graph;

/**
 * The value of one attribute of a thought.
 */
public final class AttributeValue {

    private final Object value;

    public AttributeValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
