// Stand-in for the renamed Lucene 2 highlighter NullFragmenter used by the project's Translator; hands on to org.apache.lucene.search.highlight.NullFragmenter.
package org.apache.b.a.b;

import org.apache.lucene.search.highlight.NullFragmenter;

public class b extends v {
    public b() {
        super(new NullFragmenter());
    }
}
