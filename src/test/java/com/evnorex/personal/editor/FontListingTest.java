package com.evnorex.personal.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.evnorex.core.markup.html.HtmlDocument;
import org.junit.Test;

public class FontListingTest {

    /** Only a ready notes panel can be edited, and not while locked. */
    @Test
    public void aLockedNotesPanelCannotBeEdited() {
        FontListing notes = new FontListing(new JFrame());
        assertFalse(notes.getEditor().getHTMLPane().isEditable());
        notes.setReady(true);
        assertTrue(notes.getEditor().getHTMLPane().isEditable());
        notes.setLocked(true);
        assertFalse(notes.getEditor().getHTMLPane().isEditable());
    }

    /** A dropped text fills only a note without text of its own; a site page takes a note's body, a plain note escaped. */
    @Test
    public void aNoteOfMarkupAloneHoldsNoText() {
        assertFalse(EditorUtils.isEditable("<html><body><p>&nbsp;</p></body></html>"));
        assertTrue(EditorUtils.isEditable("<html><body><p>plan</p></body></html>"));
        assertFalse(EditorUtils.isEditable(new HtmlDocument("<p>&nbsp;</p>").getText()));
        assertFalse(EditorUtils.isEditable(new HtmlDocument("<html><head><title>t</title><style>p { color: red }</style></head><body></body></html>").getText()));
        assertEquals("the site export's note check sees the body's text", "plan", new HtmlDocument("<html><head><title>t</title></head><body><p>plan</p></body></html>").getText());
        assertEquals("\n<p>plan</p>\n", NoteFormat.toHtml("<html><BODY class=\"n\">\n<p>plan</p>\n</body></html>"));
        assertEquals("a &lt; b<br>\nc", NoteFormat.toHtml("a < b\nc"));
    }

    /** A note that names its charset is shown with its text; a note shown after another keeps none of its styles; one the editor writes with a no-break space alone holds no text. */
    @Test
    public void aNoteShownAfterAnotherIsOnlyItsOwn() {
        FontListing notes = new FontListing(new JFrame());
        notes.applyState("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><style>p { color: red }</style></head><body><p>plan</p></body></html>");
        assertTrue(notes.getState().contains("plan"));
        notes.applyState("<html><body><p>&nbsp;</p></body></html>");
        assertFalse(notes.getState().contains("red"));
        assertFalse(EditorUtils.isEditable(notes.getState()));
    }

    /** The key that shows the notes panel moves the caret from the board into the note's text. */
    @Test
    public void editorFocusGoesToTheNoteText() throws Exception {
        JFrame frame = new JFrame();
        FontListing notes = new FontListing(frame);
        JTextField board = new JTextField(10);
        frame.add(notes);
        frame.add(board, BorderLayout.SOUTH);
        frame.pack();
        frame.setVisible(true);
        awaitFocus(board, board::requestFocusInWindow);
        awaitFocus(notes.getEditor().getHTMLPane(), notes::requestEditorFocus);
        assertTrue(notes.getEditor().getHTMLPane().isFocusOwner());
        frame.dispose();
    }

    private static void awaitFocus(Component c, Runnable request) throws Exception {
        SwingUtilities.invokeAndWait(request);
        for (int i = 0; i < 50 && !c.isFocusOwner(); i++) {
            Thread.sleep(20);
        }
    }
}
