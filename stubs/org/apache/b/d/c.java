// Stand-in for the renamed Lucene 2 TokenStream that the project's token filters extend; extends org.apache.lucene.analysis.TokenStream.
package org.apache.b.d;

import java.io.IOException;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;

public abstract class c extends TokenStream {
    public abstract g m() throws IOException;

    public void F() throws IOException {
    }

    @Override
    public Token next() throws IOException {
        return m();
    }

    @Override
    public void close() throws IOException {
        F();
    }
}
