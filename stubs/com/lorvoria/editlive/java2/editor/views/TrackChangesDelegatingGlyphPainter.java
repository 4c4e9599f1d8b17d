// Stand-in for the commercial HTML editor component's TrackChangesDelegatingGlyphPainter (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import java.awt.Graphics;
import java.awt.Shape;
import javax.swing.text.BadLocationException;
import javax.swing.text.GlyphView;
import javax.swing.text.Position;
import javax.swing.text.TabExpander;

public class TrackChangesDelegatingGlyphPainter extends GlyphView.GlyphPainter {
    private final GlyphView.GlyphPainter painter;

    public TrackChangesDelegatingGlyphPainter(LorvoriaStyleSheet styles, GlyphView.GlyphPainter painter) {
        this.painter = painter;
    }

    public float getSpan(GlyphView v, int p0, int p1, TabExpander e, float x) {
        return painter.getSpan(v, p0, p1, e, x);
    }

    public float getHeight(GlyphView v) {
        return painter.getHeight(v);
    }

    public float getAscent(GlyphView v) {
        return painter.getAscent(v);
    }

    public float getDescent(GlyphView v) {
        return painter.getDescent(v);
    }

    public void paint(GlyphView v, Graphics g, Shape a, int p0, int p1) {
        painter.paint(v, g, a, p0, p1);
    }

    public Shape modelToView(GlyphView v, int pos, Position.Bias bias, Shape a) throws BadLocationException {
        return painter.modelToView(v, pos, bias, a);
    }

    public int viewToModel(GlyphView v, float x, float y, Shape a, Position.Bias[] biasReturn) {
        return painter.viewToModel(v, x, y, a, biasReturn);
    }

    public int getBoundedPosition(GlyphView v, int p0, float x, float len) {
        return painter.getBoundedPosition(v, p0, x, len);
    }
}
