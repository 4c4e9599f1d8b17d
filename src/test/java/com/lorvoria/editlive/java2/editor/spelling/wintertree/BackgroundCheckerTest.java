package com.lorvoria.editlive.java2.editor.spelling.wintertree;

import static org.junit.Assert.assertEquals;

import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.MemTextLexicon;
import com.wintertree.ssce.PropSpellingSession;
import java.util.Collections;
import javax.swing.JTextPane;
import org.junit.Test;

public class BackgroundCheckerTest {

    @Test
    public void recheckFindsTheWordsNoLexiconHolds() throws Exception {
        MemTextLexicon lexicon = new MemTextLexicon();
        for (String word : "the quick fox jumps".split(" ")) {
            lexicon.addWord(word);
        }
        PropSpellingSession session = new PropSpellingSession();
        session.setLexicons(new Lexicon[] { lexicon });

        JTextPane pane = new JTextPane();
        pane.setText("The quick brwn fox jumsp");
        BackgroundChecker checker = new BackgroundChecker(session, null, new OperationManager(), false);
        checker.setSpellCheckComponent(pane);
        checker.recheckAll();

        assertEquals(new java.util.HashSet<String>(java.util.Arrays.asList("brwn", "jumsp")), checker.getMisspeltWords());
        checker.removeMisspelledWord(pane.getText().indexOf("brwn"));
        assertEquals(Collections.singleton("jumsp"), checker.getMisspeltWords());
    }
}
