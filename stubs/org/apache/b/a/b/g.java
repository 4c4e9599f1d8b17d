// Stand-in for the renamed Lucene 2 highlighter TokenGroup handed to the project's Affixer; hands on to org.apache.lucene.search.highlight.TokenGroup.
package org.apache.b.a.b;

import org.apache.lucene.search.highlight.TokenGroup;

public class g {
    private final TokenGroup group;

    public g(TokenGroup group) {
        this.group = group;
    }

    public float E() {
        return group.getTotalScore();
    }
}
