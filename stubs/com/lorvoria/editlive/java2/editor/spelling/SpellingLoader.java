// Stand-in for the commercial HTML editor component's SpellingLoader (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling;

import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.MemTextLexicon;
import com.wintertree.ssce.PropSpellingSession;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

public class SpellingLoader {
    private static final Map<PropSpellingSession, MemTextLexicon> TEMP = new WeakHashMap<PropSpellingSession, MemTextLexicon>();

    /** The session's lexicon of words ignored until it ends, added to its lexicons on first use. */
    public static synchronized MemTextLexicon getTempLex(PropSpellingSession a0) {
        MemTextLexicon lex = TEMP.get(a0);
        if (lex == null) {
            lex = new MemTextLexicon();
            TEMP.put(a0, lex);
            Lexicon[] all = Arrays.copyOf(a0.getLexicons(), a0.getLexicons().length + 1);
            all[all.length - 1] = lex;
            a0.setLexicons(all);
        }
        return lex;
    }
}
