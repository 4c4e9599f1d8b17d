// Stand-in for the commercial HTML editor component's EventListener (not in the tree): only the members its callers use.
package com.lorvoria.editlive.common;

public interface EventListener {
    void raiseEvent(TextEvent a0);
}
