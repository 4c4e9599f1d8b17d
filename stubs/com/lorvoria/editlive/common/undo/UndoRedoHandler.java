// Stand-in for the commercial HTML editor component's UndoRedoHandler (not in the tree): only the members its callers use.
package com.lorvoria.editlive.common.undo;

public class UndoRedoHandler {
    public void addUndo(Object a0, Object a1, Object a2) {
    }

    public void updateUndoStatus() {
    }
}
