// Stand-in for the commercial HTML editor component's ParagraphMarkersAction (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import javax.swing.Icon;

public class ParagraphMarkersAction extends LorvoriaAction {
    public ParagraphMarkersAction(EventListener a0, Icon a1) {
    }
}
