// Stand-in for the commercial HTML editor component's LorvoriaCustomDropdownAction (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

public class LorvoriaCustomDropdownAction extends LorvoriaAction {
    public LorvoriaCustomDropdownAction(Object a0, XMLConfig a1, String a2) {
    }
}
