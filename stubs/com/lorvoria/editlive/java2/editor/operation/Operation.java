// Stand-in for the commercial HTML editor component's Operation (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.operation;

public class Operation extends RemoveOperation {
    public int getEndAffectedRange() {
        return 0;
    }

    public int getStartAffectedRange() {
        return 0;
    }
}
