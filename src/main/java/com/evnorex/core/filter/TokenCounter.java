/*
 * Wraps another c and forwards F and m to it, recording result.C() from every non-null value that
 * m returns. getCount therefore reports the value from the last one. Translator reads getCount
 * after processing to decide how much of the input to append.
 */
package com.evnorex.core.filter;

import java.io.IOException;

import org.apache.b.d.c;
import org.apache.b.d.g;

final class TokenCounter extends c {
    private c source;

    // offset reported by the last token returned
    private int count;

    public int getCount() {
        return count;
    }

    @Override
    public void F() throws IOException {
        if (source != null) source.F();
    }

    public TokenCounter(c source) {
        this.source = source;
        count = 0;
    }

    @Override
    public g m() throws IOException {
        if (source != null) {
            g result = source.m();
            if (result != null) {
                // The count starts at 0, and a null result leaves it at its previous value, so
                // after the source is exhausted getCount still returns the last token's value.
                count = result.C();
            }
            return result;
        } else {
            return null;
        }
    }
}
