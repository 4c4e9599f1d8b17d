// Stand-in for the renamed Lucene 2 TokenFilter that the project's synonym filter extends; reads from the wrapped stream g.
package org.apache.b.d;

import java.io.IOException;

public abstract class v extends c {
    protected final c g;

    protected v(c input) {
        this.g = input;
    }

    @Override
    public void F() throws IOException {
        g.F();
    }
}
