package com.evnorex.spellcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Test;

public class EditContextMenuTest {

    /** Knows every word but "teh", for which it suggests "the"; remembers added words. */
    private static final class Checker implements SpellChecker2 {
        final List<String> added = new ArrayList<String>();

        public void addWord2(String word) {
            added.add(word);
        }

        public boolean isAvailable() {
            return true;
        }

        public int checkWord(String word) {
            return (word.equals("teh") || word.equals("qqq")) && !added.contains(word) ? STATUS_MISSPELLED : STATUS_CORRECT;
        }

        public SuggestionList getSuggestions(String word) {
            SuggestionList list = new SuggestionList(word);
            if (word.equals("qqq")) {
                return list;
            }
            list.addSuggestion(new Suggestion("the", 0));
            list.addSuggestion(new Suggestion("ten", 1));
            return list;
        }
    }

    private JFrame frame;

    @After
    public void close() {
        SpellCheckerRegistry.uninstall();
        if (frame != null) {
            frame.dispose();
        }
    }

    private static WordMatch waitForMatch(SpellCheckField field, int x) throws InterruptedException {
        for (int i = 0; i < 100 && field.matchAt(x) == null; i++) {
            Thread.sleep(20);
        }
        return field.matchAt(x);
    }

    /** The menu of a misspelt word offers its suggestions first (none: a disabled entry); picking one replaces the word, adding it stores it. */
    @Test
    public void suggestionReplacesTheWordAndAddWordStoresIt() throws Exception {
        SpellCheckerRegistry.uninstall();
        Checker checker = new Checker();
        SpellCheckerRegistry.install(checker);
        final SpellCheckField field = new SpellCheckField(30);
        field.setText("see teh cat");
        frame = new JFrame();
        frame.add(field);
        frame.pack();
        frame.setVisible(true);
        FontMetrics fm = field.getFontMetrics(field.getFont());
        final int x = fm.stringWidth("see ") + fm.stringWidth("teh") / 2;
        assertNotNull(waitForMatch(field, x));

        final EditContextMenu menu = new EditContextMenu(field);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                menu.show(field, x, 0);
            }
        });
        assertEquals("the", ((JMenuItem) menu.getComponent(0)).getText());
        assertEquals("ten", ((JMenuItem) menu.getComponent(1)).getText());
        ((JMenuItem) menu.getComponent(0)).doClick();
        assertEquals("see the cat", field.getText());

        field.setText("teh");
        assertNotNull(waitForMatch(field, fm.stringWidth("teh") / 2));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                menu.show(field, 2, 0);
            }
        });
        ((JMenuItem) menu.getComponent(3)).doClick();
        assertEquals("teh", checker.added.get(0));
        for (int i = 0; i < 100 && field.matchAt(fm.stringWidth("teh") / 2) != null; i++) {
            Thread.sleep(20);
        }
        assertNull(field.matchAt(fm.stringWidth("teh") / 2));

        // a word without suggestions offers no replacement; cut needs a selection
        field.setText("qqq");
        assertNotNull(waitForMatch(field, fm.stringWidth("qqq") / 2));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                menu.show(field, 2, 0);
            }
        });
        assertFalse(((JMenuItem) menu.getComponent(0)).isEnabled());
        assertFalse(((JMenuItem) menu.getComponent(4)).isEnabled());
        field.select(0, 2);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                menu.show(field, 2, 0);
            }
        });
        assertTrue(((JMenuItem) menu.getComponent(4)).isEnabled());
    }
}
