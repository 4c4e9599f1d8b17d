// Stand-in for the renamed Lucene 2 Similarity that the project's weight extends; extends org.apache.lucene.search.DefaultSimilarity.
package org.apache.b.a;

import org.apache.lucene.search.DefaultSimilarity;

public class fh extends DefaultSimilarity {
    public float m(int docFreq, int numDocs) {
        return super.idf(docFreq, numDocs);
    }

    public float F(int overlap, int maxOverlap) {
        return super.coord(overlap, maxOverlap);
    }

    @Override
    public float idf(int docFreq, int numDocs) {
        return m(docFreq, numDocs);
    }

    @Override
    public float coord(int overlap, int maxOverlap) {
        return F(overlap, maxOverlap);
    }
}
