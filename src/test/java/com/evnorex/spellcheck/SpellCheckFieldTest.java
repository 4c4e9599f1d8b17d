package com.evnorex.spellcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.FontMetrics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SpellCheckFieldTest {

    /** A dictionary that knows every word but "teh". */
    private static final class OneWrongWord implements SpellChecker2 {
        public void addWord2(String word) {
        }

        public boolean isAvailable() {
            return true;
        }

        public int checkWord(String word) {
            return word.equals("teh") ? STATUS_MISSPELLED : STATUS_CORRECT;
        }

        public SuggestionList getSuggestions(String word) {
            return null;
        }
    }

    @Before
    public void install() throws Exception {
        SpellCheckerRegistry.uninstall();
        SpellCheckerRegistry.install(new OneWrongWord());
    }

    @After
    public void uninstall() {
        SpellCheckerRegistry.uninstall();
    }

    private static WordMatch waitForMatch(SpellCheckField field, int x) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            WordMatch match = field.matchAt(x);
            if (match != null) {
                return match;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void typedTextMarksTheMisspelledWordOnlyAndResetChecksAgain() throws Exception {
        SpellCheckField field = new SpellCheckField(30);
        field.setText("see teh cat");
        FontMetrics fm = field.getFontMetrics(field.getFont());
        int insideWrongWord = fm.stringWidth("see ") + fm.stringWidth("teh") / 2;

        WordMatch match = waitForMatch(field, insideWrongWord);
        assertNotNull(match);
        assertEquals("teh", match.getWord());
        assertEquals(4, match.getStart());
        assertNull(field.matchAt(fm.stringWidth("s")));

        // reset with the text kept (ThoughtEditPanel.setThought refreshing the same name): marked again
        field.reset();
        assertNotNull(waitForMatch(field, insideWrongWord));

        // a word met again after a separator is marked at its own place
        field = new SpellCheckField(30);
        field.setText("teh, teh");
        match = waitForMatch(field, fm.stringWidth("teh, ") + fm.stringWidth("teh") / 2);
        assertNotNull(match);
        assertEquals(5, match.getStart());
    }
}
