package com.evnorex.common.index.search;

import com.evnorex.id.Value;

/**
 * One hit of the instant search: the thought it points at, its name, its rank
 * and when it was last changed (milliseconds, 0 when unknown).
 */
public class IndexEntry {

    public Value target;

    public String text;

    public int rank;

    public long timestamp;

    public IndexEntry(Value target, String text, int rank, long timestamp) {
        this.target = target;
        this.text = text;
        this.rank = rank;
        this.timestamp = timestamp;
    }
}
