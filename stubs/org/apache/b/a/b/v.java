// Stand-in for the renamed Lucene 2 highlighter Fragmenter used by the project's Translator; hands on to org.apache.lucene.search.highlight.Fragmenter.
package org.apache.b.a.b;

import org.apache.lucene.search.highlight.Fragmenter;

public class v {
    private final Fragmenter fragmenter;

    public v(Fragmenter fragmenter) {
        this.fragmenter = fragmenter;
    }

    public Fragmenter toFragmenter() {
        return fragmenter;
    }
}
