// Stand-in for the renamed Lucene 2 TermQuery used by the project's index code; hands on to org.apache.lucene.search.TermQuery.
package org.apache.b.a;

import org.apache.b.b.u;
import org.apache.lucene.search.TermQuery;

public class q extends i {
    public q(u term) {
        super(new TermQuery(term.toTerm()));
    }
}
