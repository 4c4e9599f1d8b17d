// Stand-in for the renamed Lucene 2 IndexReader used by the project's index code; hands on to org.apache.lucene.index.IndexReader.
package org.apache.b.b;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import org.apache.b.g.k;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.TermEnum;

public class m {
    /** The field name selectors. */
    public static final class FieldOption {
        /**
         * Only Lucene's FieldOption.ALL is exposed here, while Lucene's IndexReader.FieldOption
         * offers several other selectors.
         */
        public static final IndexReader.FieldOption i = IndexReader.FieldOption.ALL;
    }

    private final IndexReader reader;

    public m(IndexReader reader) {
        this.reader = reader;
    }

    public static m m(File directory) throws IOException {
        return new m(IndexReader.open(directory));
    }

    public int m(u term) throws IOException {
        return reader.deleteDocuments(term.toTerm());
    }

    public int E() {
        return reader.numDocs();
    }

    public a E(u term) throws IOException {
        return new a(reader.termDocs(term.toTerm()));
    }

    public k C(int n) throws IOException {
        return new k(reader.document(n));
    }

    public TermEnum C(u term) throws IOException {
        return reader.terms(term.toTerm());
    }

    public Collection F(IndexReader.FieldOption option) {
        return reader.getFieldNames(option);
    }

    public void c() throws IOException {
        reader.close();
    }
}
