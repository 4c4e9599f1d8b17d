// Stand-in for the commercial HTML editor component's SelectWordAction (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.editorActions;

import java.awt.event.ActionEvent;

public class SelectWordAction {
    public void actionPerformed(ActionEvent a0) {
    }
}
