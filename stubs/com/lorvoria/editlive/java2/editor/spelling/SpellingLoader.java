// Stand-in for the commercial HTML editor component's SpellingLoader (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling;

import com.wintertree.ssce.MemTextLexicon;
import com.wintertree.ssce.PropSpellingSession;

public class SpellingLoader {
    public static MemTextLexicon getTempLex(PropSpellingSession a0) {
        return null;
    }
}
