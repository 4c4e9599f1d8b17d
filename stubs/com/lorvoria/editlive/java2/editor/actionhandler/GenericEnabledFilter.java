// Stand-in for the commercial HTML editor component's GenericEnabledFilter (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;

public class GenericEnabledFilter extends EnabledFilter implements EventListener {
    public GenericEnabledFilter(int a0, int a1, boolean a2) {
    }

    public void raiseEvent(TextEvent event) {
    }
}
