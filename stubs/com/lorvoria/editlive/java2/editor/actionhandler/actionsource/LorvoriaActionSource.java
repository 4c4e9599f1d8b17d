// Stand-in for the commercial HTML editor component's LorvoriaActionSource (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actionsource;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

public class LorvoriaActionSource {
    public LorvoriaAction create(String a0) {
        return null;
    }
}
