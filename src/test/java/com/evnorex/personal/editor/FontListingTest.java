package com.evnorex.personal.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import org.junit.Test;

public class FontListingTest {

    /** A note saved into the notes editor is read back as HTML; a locked panel cannot be edited. */
    @Test
    public void noteTextRoundTripsThroughTheEditor() {
        FontListing notes = new FontListing(new JFrame());
        notes.restore("brain.xml", "<html><body><p>first <b>note</b></p></body></html>");
        String state = notes.getState();
        assertTrue(state, state.contains("first") && state.contains("<b>note</b>"));

        notes.setReady(true);
        assertTrue(notes.getEditor().getHTMLPane().isEditable());
        notes.setLocked(true);
        assertFalse(notes.getEditor().getHTMLPane().isEditable());
    }
}
