// Stand-in for the commercial HTML editor component's TrackChangesUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.util;

import java.util.Collection;

public class TrackChangesUtils {
    public static String getTooltip(Collection a0) {
        return null;
    }
}
