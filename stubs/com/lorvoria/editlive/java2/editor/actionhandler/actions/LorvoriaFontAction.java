// Stand-in for the commercial HTML editor component's LorvoriaFontAction (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

public class LorvoriaFontAction extends LorvoriaAction {
    public LorvoriaFontAction(EditorCommandHandler a0, int a1, EventListener a2, Object a3) {
    }
}
