// Stand-in for the commercial HTML editor component's DocumentSpellChecker (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling;

public class DocumentSpellChecker {
    public DocumentSpellChecker(SpellingIterator a0) {
    }

    public SpellingError start(int a0) {
        return null;
    }
}
