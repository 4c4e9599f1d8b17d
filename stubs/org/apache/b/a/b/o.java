// Stand-in for the renamed Lucene 2 Highlighter used by the project's Translator; extends org.apache.lucene.search.highlight.Highlighter.
package org.apache.b.a.b;

import java.io.IOException;

import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.InvalidTokenOffsetsException;

public class o extends Highlighter {
    public o(c formatter, y scorer) {
        super(formatter, scorer.toScorer());
    }

    public v C() {
        return new v(getTextFragmenter());
    }

    public void F(v fragmenter) {
        setTextFragmenter(fragmenter.toFragmenter());
    }

    public void F(int maxChars) {
        setMaxDocCharsToAnalyze(maxChars);
    }

    public String F(org.apache.b.d.c tokens, String text) throws IOException, InvalidTokenOffsetsException {
        return getBestFragment(tokens, text);
    }

    public String F(org.apache.b.d.c tokens, String text, int maxFragments, String separator)
            throws IOException, InvalidTokenOffsetsException {
        return getBestFragments(tokens, text, maxFragments, separator);
    }
}
