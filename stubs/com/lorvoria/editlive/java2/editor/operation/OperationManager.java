// Stand-in for the commercial HTML editor component's OperationManager (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.operation;

import java.util.Collection;
import java.util.Collections;

public class OperationManager {
    public void addOperationChangeListener(OperationListener a0) {
    }

    /** The word at the offset less its removed parts: none are recorded here, so the word itself. */
    public String excludeRemovedWords(int a0, String a1) {
        return a1;
    }

    public Collection getOperations() {
        return Collections.EMPTY_LIST;
    }

    public Collection getOperationsInRange(int a0, int a1) {
        return Collections.EMPTY_LIST;
    }

    public Collection getOperationsToRenderInRange(int a0, int a1) {
        return Collections.EMPTY_LIST;
    }

    public boolean isRemoved(int a0, int a1) {
        return false;
    }

    public boolean isTrackChangesEnabled() {
        return false;
    }
}
