// Stand-in for the commercial HTML editor component's EditActionSource (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actionsource;

public class EditActionSource {
    public EditActionSource(Object a0) {
    }
}
