// Stand-in for the renamed Lucene 2 Hits used by the project's index code; hands on to org.apache.lucene.search.Hits.
package org.apache.b.a;

import java.io.IOException;

import org.apache.b.g.k;
import org.apache.lucene.search.Hits;

public class lc {
    private final Hits hits;

    public lc(Hits hits) {
        this.hits = hits;
    }

    public int m() {
        return hits.length();
    }

    public k F(int n) throws IOException {
        return new k(hits.doc(n));
    }
}
