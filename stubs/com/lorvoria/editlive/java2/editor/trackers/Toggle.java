// Stand-in for the commercial HTML editor component's Toggle (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.trackers;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.util.Collection;

public interface Toggle {
    Collection getUpdateEvent(HTMLPane a0);

    void invalidateState();
}
