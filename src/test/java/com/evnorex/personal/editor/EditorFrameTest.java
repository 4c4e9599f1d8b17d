package com.evnorex.personal.editor;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.ELJBean;

import org.junit.Test;

public class EditorFrameTest {
    /** The frame's save then load buttons: text area HTML goes into the editor bean and comes back out. */
    @Test
    public void htmlRoundTripsThroughTheEditorBean() {
        ELJBean editor = new ELJBean(false);
        editor.init();
        editor.setDocument("<html><body><p>Hello <b>world</b></p></body></html>");
        String html = editor.getDocument();
        assertTrue(html, html.contains("Hello <b>world</b>"));
    }
}
