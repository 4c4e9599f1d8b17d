// Stand-in for the renamed Lucene 2 Analyzer used by the project's index code; splits text with org.apache.lucene.analysis.standard.StandardAnalyzer.
package org.apache.b.d;

import java.io.IOException;
import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.util.Version;

public class x extends Analyzer {
    private final Analyzer analyzer = new StandardAnalyzer(Version.LUCENE_29);

    public c F(String field, Reader reader) {
        final TokenStream stream = analyzer.tokenStream(field, reader);
        return new c() {
            @Override
            public g m() throws IOException {
                Token token = stream.next();
                // Only text, offsets and type are copied, so each token's position increment falls
                // back to Token's default of 1.
                return token == null ? null
                        : new g(token.term(), token.startOffset(), token.endOffset(), token.type());
            }

            @Override
            public void F() throws IOException {
                stream.close();
            }
        };
    }

    @Override
    public TokenStream tokenStream(String field, Reader reader) {
        return F(field, reader);
    }
}
