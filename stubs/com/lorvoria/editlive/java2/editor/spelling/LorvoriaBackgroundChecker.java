// Stand-in for the commercial HTML editor component's LorvoriaBackgroundChecker (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling;

import com.wintertree.ssce.PropSpellingSession;

public class LorvoriaBackgroundChecker {
    public PropSpellingSession getSpellingSession() {
        return null;
    }

    public void recheckAll() {
    }
}
