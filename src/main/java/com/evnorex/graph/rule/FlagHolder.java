package com.evnorex.graph.rule;

/**
 * Provides flag bits
 */
public interface FlagHolder {

    /**
     * @return the flags
     */
    Flags flags();
}
