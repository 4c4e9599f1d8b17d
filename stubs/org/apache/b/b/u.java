// Stand-in for the renamed Lucene 2 Term used by the project's index code; hands on to org.apache.lucene.index.Term.
package org.apache.b.b;

import org.apache.lucene.index.Term;

public class u {
    private final Term term;

    public u(String field, String text) {
        this(new Term(field, text));
    }

    public u(Term term) {
        this.term = term;
    }

    public String F() {
        return term.field();
    }

    public String m() {
        return term.text();
    }

    public Term toTerm() {
        return term;
    }

    @Override
    public String toString() {
        return term.toString();
    }
}
