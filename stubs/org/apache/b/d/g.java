// Stand-in for the renamed Lucene 2 Token used by the project's token filters; extends org.apache.lucene.analysis.Token.
package org.apache.b.d;

import org.apache.lucene.analysis.Token;

public class g extends Token {
    public g(String text, int start, int end, String type) {
        super(text, start, end, type);
    }

    public String B() {
        return term();
    }

    public int m() {
        return startOffset();
    }

    public int C() {
        return endOffset();
    }

    public void F(int increment) {
        setPositionIncrement(increment);
    }
}
