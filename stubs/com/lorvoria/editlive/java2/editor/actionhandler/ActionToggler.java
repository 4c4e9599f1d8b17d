// Stand-in for the commercial HTML editor component's ActionToggler (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;

public class ActionToggler implements EventListener {
    public ActionToggler(LorvoriaAction a0, int a1, Object a2) {
    }

    public ActionToggler(LorvoriaAction a0, int a1) {
    }

    public void raiseEvent(TextEvent event) {
    }
}
