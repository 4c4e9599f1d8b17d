// Stand-in for the commercial HTML editor component's EnableInTagFilter (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;

public class EnableInTagFilter implements EventListener {
    public EnableInTagFilter(String a0) {
    }

    public void raiseEvent(TextEvent event) {
    }
}
