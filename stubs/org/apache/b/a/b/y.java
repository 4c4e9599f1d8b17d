// Stand-in for the renamed Lucene 2 highlighter QueryScorer used by the project's Translator; hands on to org.apache.lucene.search.highlight.QueryScorer.
package org.apache.b.a.b;

import org.apache.b.a.i;
import org.apache.lucene.search.highlight.QueryScorer;

public class y {
    private final QueryScorer scorer;

    public y(i query) {
        scorer = new QueryScorer(query.toQuery());
    }

    public QueryScorer toScorer() {
        return scorer;
    }
}
