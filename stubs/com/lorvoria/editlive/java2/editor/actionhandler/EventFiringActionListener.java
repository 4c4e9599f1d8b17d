// Stand-in for the commercial HTML editor component's EventFiringActionListener (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler;

import com.lorvoria.editlive.common.EventListener;

public class EventFiringActionListener {
    public EventFiringActionListener() {
    }

    public EventFiringActionListener(int a0, Object a1, int a2) {
    }

    public void addEventListener(EventListener a0) {
    }
}
