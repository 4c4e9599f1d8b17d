// Stand-in for the renamed Lucene 2 BooleanClause used by the project's index code; names org.apache.lucene.search.BooleanClause.Occur values.
package org.apache.b.a;

import org.apache.lucene.search.BooleanClause;

public class sk {
    /** How a clause takes part in a query. */
    public static final class Occur {
        public static final BooleanClause.Occur a = BooleanClause.Occur.MUST;
    }
}
