// Stand-in for the commercial HTML editor component's EnableTrackChangesAction (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

public class EnableTrackChangesAction extends LorvoriaAction {
    public void addEventListener(EventListener a0) {
    }
}
