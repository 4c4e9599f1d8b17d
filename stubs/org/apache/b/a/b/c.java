// Stand-in for the renamed Lucene 2 highlighter Formatter that the project's Affixer implements; Lucene's Highlighter calls it through org.apache.lucene.search.highlight.Formatter.
package org.apache.b.a.b;

import org.apache.lucene.search.highlight.Formatter;
import org.apache.lucene.search.highlight.TokenGroup;

public interface c extends Formatter {
    String F(String token, g group);

    @Override
    default String highlightTerm(String token, TokenGroup group) {
        return F(token, new g(group));
    }
}
