// Stand-in for the commercial HTML editor component's UndoableView (not in the tree): only the members its callers use.
package com.lorvoria.editlive.common.undo;

public class UndoableView {
    public Object getCaretState() {
        return null;
    }

    public Object getLorvoriaID() {
        return null;
    }

    public String getText() {
        return null;
    }
}
