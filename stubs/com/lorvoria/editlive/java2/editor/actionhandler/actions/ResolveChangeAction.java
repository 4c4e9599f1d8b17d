// Stand-in for the commercial HTML editor component's ResolveChangeAction (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.java2.editor.actionhandler.GenericEnabledFilter;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import javax.swing.Icon;

public class ResolveChangeAction extends LorvoriaAction {
    public ResolveChangeAction(boolean a0) {
    }

    public void addEnabledFilter(GenericEnabledFilter a0) {
    }

    public void addEventListener(EventListener a0) {
    }

    public void putValue(String a0, Icon a1) {
    }
}
