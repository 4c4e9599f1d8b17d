// Stand-in for the commercial HTML editor component's SpellChecker (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling;

import javax.swing.text.JTextComponent;

public class SpellChecker {
    public abstract static class SpellingTextComponent extends JTextComponent {
    }
}
