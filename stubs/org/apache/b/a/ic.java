// Stand-in for the renamed Lucene 2 IndexSearcher used by the project's index code; hands on to org.apache.lucene.search.IndexSearcher.
package org.apache.b.a;

import java.io.IOException;

import org.apache.lucene.search.IndexSearcher;

public class ic {
    private final IndexSearcher searcher;

    public ic(String path) throws IOException {
        searcher = new IndexSearcher(path);
    }

    public lc m(i query) throws IOException {
        return new lc(searcher.search(query.toQuery()));
    }

    public void F() throws IOException {
        searcher.close();
    }
}
