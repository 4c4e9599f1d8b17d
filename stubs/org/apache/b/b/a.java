// Stand-in for the renamed Lucene 2 TermDocs used by the project's index code; hands on to org.apache.lucene.index.TermDocs.
package org.apache.b.b;

import java.io.IOException;

import org.apache.lucene.index.TermDocs;

public class a {
    private final TermDocs docs;

    public a(TermDocs docs) {
        this.docs = docs;
    }

    public boolean C() throws IOException {
        return docs.next();
    }

    public int m() {
        return docs.doc();
    }

    public void F() throws IOException {
        docs.close();
    }
}
