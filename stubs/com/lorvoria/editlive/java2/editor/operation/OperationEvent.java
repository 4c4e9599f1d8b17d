// Stand-in for the commercial HTML editor component's OperationEvent (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.operation;

public class OperationEvent {
    public Operation getOperation() {
        return null;
    }
}
