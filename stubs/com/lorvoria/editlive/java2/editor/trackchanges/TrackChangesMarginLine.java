// Stand-in for the commercial HTML editor component's TrackChangesMarginLine (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.trackchanges;

import java.awt.Rectangle;

public class TrackChangesMarginLine {
    public static TrackChangesMarginLine generateLine(Rectangle a0, Rectangle a1) {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public int getTop() {
        return 0;
    }

    public int getY1() {
        return 0;
    }

    public int getY2() {
        return 0;
    }

    public boolean intersectsLine(TrackChangesMarginLine a0) {
        return false;
    }

    public void setLine(int a0, int a1, int a2, int a3) {
    }
}
