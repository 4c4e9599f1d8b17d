package com.lorvoria.editlive.java2.editor.spelling.wintertree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.MemTextLexicon;
import com.wintertree.ssce.PropSpellingSession;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class BackgroundCheckerTest {

    private static PropSpellingSession session() {
        MemTextLexicon lexicon = new MemTextLexicon();
        for (String word : "the quick brown fox jumps".split(" ")) {
            lexicon.addWord(word);
        }
        PropSpellingSession session = new PropSpellingSession();
        session.setLexicons(new Lexicon[] { lexicon });
        return session;
    }

    private static void type(final JTextPane pane, final String text) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                pane.replaceSelection(text);
            }
        });
        flush();
    }

    /** Lets the checks an edit scheduled (and the ones those schedule) run on the event thread. */
    private static void flush() throws Exception {
        for (int i = 0; i < 5; i++) {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
        }
    }

    @Test
    public void recheckFindsTheWordsNoLexiconHolds() throws Exception {
        JTextPane pane = new JTextPane();
        pane.setText("The quick brwn fox jumsp");
        BackgroundChecker checker = new BackgroundChecker(session(), null, new OperationManager(), false);
        checker.setSpellCheckComponent(pane);
        checker.recheckAll();

        assertEquals(new HashSet<String>(Arrays.asList("brwn", "jumsp")), checker.getMisspeltWords());
        checker.removeMisspelledWord(pane.getText().indexOf("brwn"));
        assertEquals(Collections.singleton("jumsp"), checker.getMisspeltWords());
    }

    /** Typed words are checked once the caret has left them; the popup's first suggestion replaces the word. */
    @Test
    public void typedWordIsMarkedAndItsSuggestionReplacesIt() throws Exception {
        final JTextPane pane = new JTextPane();
        pane.setSize(400, 100);
        final BackgroundChecker checker = new BackgroundChecker(session(), null, new OperationManager(), true);
        checker.setSpellCheckComponent(pane);

        type(pane, "the quick brwn fox jumsp");
        assertEquals(Collections.singleton("brwn"), checker.getMisspeltWords());
        type(pane, " ");
        assertEquals(new HashSet<String>(Arrays.asList("brwn", "jumsp")), checker.getMisspeltWords());

        choose(checker, pane, "brwn", 0, "brown");
        assertEquals("the quick brown fox jumsp ", pane.getText());
        assertEquals(Collections.singleton("jumsp"), checker.getMisspeltWords());

        // "Ignore all" on the other word drops its mark
        choose(checker, pane, "jumsp", 2, "Ignore all");
        assertEquals(Collections.emptySet(), checker.getMisspeltWords());
    }

    private static void choose(BackgroundChecker checker, JTextPane pane, String word, int index, String label) throws Exception {
        JPopupMenu menu = new JPopupMenu();
        Rectangle at = pane.modelToView(pane.getText().indexOf(word) + 1);
        assertTrue(checker.fillPopupMenu(pane, menu, at.x, at.y + at.height / 2, 5, "Ignore all", "Add", "None"));
        final JMenuItem item = (JMenuItem) menu.getComponent(index);
        assertEquals(label, item.getText());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                item.doClick();
            }
        });
        flush();
    }

    /** In the editor's own pane the suggestion goes in through its document modifier. */
    @Test
    public void suggestionReplacesTheWordInTheEditorPane() throws Exception {
        final HTMLPane pane = new HTMLPane();
        pane.setSize(400, 100);
        pane.setText("the brwn fox");
        BackgroundChecker checker = new BackgroundChecker(session(), null, new OperationManager(), false);
        checker.setSpellCheckComponent(pane);
        checker.recheckAll();

        String text = pane.getDocument().getText(0, pane.getDocument().getLength());
        JPopupMenu menu = new JPopupMenu();
        Rectangle at = pane.modelToView(text.indexOf("brwn") + 1);
        assertTrue(checker.fillPopupMenu(pane, menu, at.x, at.y + at.height / 2, 5, null, null, null));
        ((JMenuItem) menu.getComponent(0)).doClick();
        assertEquals(text.replace("brwn", "brown"), pane.getDocument().getText(0, pane.getDocument().getLength()));
    }
}
