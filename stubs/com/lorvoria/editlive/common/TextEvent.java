// Stand-in for the commercial HTML editor component's TextEvent (not in the tree): only the members its callers use.
package com.lorvoria.editlive.common;

public class TextEvent {
    public TextEvent(Object a0, int a1, Object a2, int a3) {
    }

    public int getActionCommand() {
        return 0;
    }

    public String getExtraString() {
        return null;
    }

    public boolean isHandled() {
        return false;
    }
}
