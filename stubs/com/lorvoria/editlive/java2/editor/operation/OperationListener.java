// Stand-in for the commercial HTML editor component's OperationListener (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.operation;

public interface OperationListener {
    void operationChangeEvent(OperationEvent a0);
}
