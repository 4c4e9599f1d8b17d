// Stand-in for the renamed Lucene 2 FilteredTermEnum that the project's link filter extends; extends org.apache.lucene.search.FilteredTermEnum.
package org.apache.b.a;

import java.io.IOException;

import org.apache.b.b.u;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TermEnum;
import org.apache.lucene.search.FilteredTermEnum;

public abstract class e extends FilteredTermEnum {
    protected abstract boolean m(u term);

    public abstract float G();

    public abstract boolean E();

    protected void F(TermEnum terms) throws IOException {
        setEnum(terms);
    }

    public u C() {
        Term current = term();
        return current == null ? null : new u(current);
    }

    public boolean m() throws IOException {
        return next();
    }

    public void F() throws IOException {
        close();
    }

    @Override
    protected boolean termCompare(Term term) {
        return m(new u(term));
    }

    @Override
    public float difference() {
        return G();
    }

    @Override
    protected boolean endEnum() {
        return E();
    }
}
