// Stand-in for the commercial HTML editor component's SynonymsAction (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

public class SynonymsAction extends LorvoriaAction {
    public SynonymsAction(Object a0, EventListener a1) {
    }
}
