// Stand-in for the renamed Lucene 2 Query used by the project's index code; hands on to org.apache.lucene.search.Query.
package org.apache.b.a;

import org.apache.lucene.search.Query;

public class i {
    private final Query query;

    protected i(Query query) {
        this.query = query;
    }

    public Query toQuery() {
        return query;
    }
}
