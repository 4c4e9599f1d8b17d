// Stand-in for the renamed Lucene 2 IndexWriter used by the project's index code; extends org.apache.lucene.index.IndexWriter.
package org.apache.b.b;

import java.io.File;
import java.io.IOException;

import org.apache.b.a.fh;
import org.apache.b.d.x;
import org.apache.b.g.k;
import org.apache.lucene.index.IndexWriter;

public class lb extends IndexWriter {
    public lb(File directory, x analyzer, boolean create) throws IOException {
        super(directory, analyzer, create);
    }

    public void F(fh similarity) {
        setSimilarity(similarity);
    }

    public void F(k document) throws IOException {
        addDocument(document.toDocument());
    }

    public void E(int maxFieldLength) {
        setMaxFieldLength(maxFieldLength);
    }

    public void m(int mergeFactor) {
        setMergeFactor(mergeFactor);
    }

    public void G(int writeLockTimeout) {
        setWriteLockTimeout(writeLockTimeout);
    }

    public void C(int maxBufferedDocs) {
        setMaxBufferedDocs(maxBufferedDocs);
    }

    public void A() throws IOException {
        commit();
    }

    public void b() throws IOException {
        close();
    }
}
