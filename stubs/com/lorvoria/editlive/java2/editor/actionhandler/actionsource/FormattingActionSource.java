// Stand-in for the commercial HTML editor component's FormattingActionSource (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actionsource;

public class FormattingActionSource {
    public FormattingActionSource(Object a0) {
    }
}
