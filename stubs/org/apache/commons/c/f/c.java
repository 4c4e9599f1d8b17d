// Stand-in for the renamed commons-lang JVMRandom used by ImageEntry; hands on to org.apache.commons.lang.math.JVMRandom.
package org.apache.commons.c.f;

import org.apache.commons.lang.math.JVMRandom;

public class c {
    public static long F(long bound) {
        return JVMRandom.nextLong(bound);
    }
}
