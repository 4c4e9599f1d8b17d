// Stand-in for the commercial HTML editor component's DelegatingAction (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

public class DelegatingAction extends LorvoriaAction {
    public DelegatingAction(LorvoriaAction a0) {
    }
}
