// Stand-in for the commercial HTML editor component's LorvoriaHelpAction (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import javax.swing.Icon;

public class LorvoriaHelpAction extends LorvoriaAction {
    public LorvoriaHelpAction(String a0, Icon a1, EventListener a2, String a3) {
    }
}
