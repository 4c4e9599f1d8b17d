// Stand-in for the commercial HTML editor component's TableActionSource (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actionsource;

public class TableActionSource {
    public TableActionSource(Object a0) {
    }
}
