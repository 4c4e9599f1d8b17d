// Stand-in for the renamed Lucene 2 BooleanQuery used by the project's index code; hands on to org.apache.lucene.search.BooleanQuery.
package org.apache.b.a;

import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;

public class ee extends i {
    public ee() {
        super(new BooleanQuery());
    }

    public void F(i clause, BooleanClause.Occur occur) {
        ((BooleanQuery) toQuery()).add(clause.toQuery(), occur);
    }
}
