package com.evnorex.personal.export;

import java.util.Date;

/**
 * The counts and dates of one thought: its links out and in, its
 * attachments, when it was made and last changed.
 */
public class NodeStats {
    public Date modified;

    public NodeStats(int children, int parents, int files, Date created, Date modified) {
        this.modified = modified;
    }
}
