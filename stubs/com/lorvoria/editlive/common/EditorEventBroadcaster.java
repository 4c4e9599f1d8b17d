// Stand-in for the commercial HTML editor component's EditorEventBroadcaster (not in the tree): only the members its callers use.
package com.lorvoria.editlive.common;

public interface EditorEventBroadcaster {
    void broadcastEditorEvent(TextEvent a0);
}
