package com.evnorex.common.model;

import com.evnorex.id.Value;

/**
 * A thought with its relevance score, as the ranking lists them.
 */
public final class RelevanceEntry {

    private final Value id;

    private final float score;

    public RelevanceEntry(Value id, float score) {
        this.id = id;
        this.score = score;
    }

    public Value getId() {
        return id;
    }

    public float getScore() {
        return score;
    }
}
