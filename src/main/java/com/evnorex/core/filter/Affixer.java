/*
 * Implements c: F wraps a token in the configured prefix and suffix only when item.E() is above
 * zero, and otherwise returns the token as is. Translator holds one instance and calls setAffixes
 * before each run.
 */
package com.evnorex.core.filter;

import org.apache.b.a.b.c;
import org.apache.b.a.b.g;

final class Affixer implements c {

    private String prefix = null;
    private String suffix = null;

    public Affixer(String prefix, String suffix) {
        this();
        setAffixes(prefix, suffix);
    }

    public Affixer () {}

    public void setAffixes(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public String F(String token, g item) {
        // A null prefix or suffix is simply skipped; prefix "[" and suffix "]" turn "cat" into
        // "[cat]", and with both null the token comes back unchanged even when E() is positive.
        if (item.E() > 0.0f) {
            StringBuffer buffer = new StringBuffer();
            if (prefix != null) buffer.append(prefix);
            buffer.append(token);
            if (suffix != null) buffer.append(suffix);
            return buffer.toString();
        } else {
          return token;
        }
    }

}
