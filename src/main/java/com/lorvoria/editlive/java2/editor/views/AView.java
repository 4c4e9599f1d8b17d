/*
 * Renders an inline run of HTML text that also paints a background behind it and a border on top
 * of it. When the element is a bookmark, it adds a dotted blue underline. Construction creates the
 * two painters, and setPropertiesFromAttributes refreshes them and the bookmark flag whenever
 * attributes are read. Each document update first recomputes whether the run is a lone newline,
 * which collapses its preferred span to zero. getBreakWeight can force a break for no-wrap content
 * that fills its row. It turns two known failures of the superclass into a bad break weight.
 */
package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.bookmark.BookmarkUtils;
import com.lorvoria.editlive.java2.editor.views.background.BackgroundPainter;
import com.lorvoria.editlive.java2.editor.views.border.BorderPainter;
import com.lorvoria.editlive.util.VersionUtils;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;

import javax.swing.event.DocumentEvent;
import javax.swing.text.Element;
import javax.swing.text.GlyphView;
import javax.swing.text.Segment;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.InlineView;

//Inline view that paints its own background and border, and draws a blue dotted line
//beneath the text when its element is a bookmark.
public class AView extends InlineView {

    /**
     * Logs under a fixed category name, not one derived from this class.
     */
    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.AView");

    /**
     * Kept so that attribute and parent lookups use the element passed to the constructor.
     */
    private Element element;

	//true if the element is a bookmark
    boolean bookmark = false;

    private BorderPainter borderPainter;

    /** Set to <code>true</code> if this view represents an implied carriage return. */
    private boolean impliedCR;

    private BackgroundPainter backgroundPainter;
    protected final ViewUtils viewUtils;

    public AView(Element el, ThreadPool threadPool, ViewUtils viewUtils) {
      super(el);
      this.element = el;
      this.viewUtils = viewUtils;
      this.borderPainter = new BorderPainter(element, this, viewUtils);
      this.backgroundPainter = new BackgroundPainter(this, threadPool, viewUtils);
      computeImpliedCR();
    }

    /**
     * Compute whether we are an "implied <cr>" element.
     */

    private void computeImpliedCR() {
      // Reset first so a run that no longer qualifies loses the flag after an edit.
      impliedCR = false;
      if (VersionUtils.isJava4()) {
        Segment segText = getText(getStartOffset(), getEndOffset());
        Element ePar = element.getParentElement();
        // The flag is set only when the whole run is the single character '\n' and its parent
        // element has at least one sibling element. A paragraph that holds only this newline keeps
        // its normal span.
        if (segText.count == 1 && segText.first() == '\n' && ePar != null
            && ePar.getElementCount() > 1) {
          impliedCR = true;
        }
      }
    }

    /**
     * Always returns null, so this view has no background colour of its own.
     */
    public Color getBackground() {
        return null;
    }

    protected void setPropertiesFromAttributes() {
        // The null checks let this run while the painters are still unassigned.
        super.setPropertiesFromAttributes();
        if (borderPainter != null) {
            borderPainter.update();
        }
        if (backgroundPainter != null) {
            backgroundPainter.update();
        }
        bookmark = BookmarkUtils.isBookmark(element.getAttributes());
    }

    /**Overridden so that if we are an implied CR element we shrink to 0.*/
    public float getPreferredSpan(int axis) {
      // Applies to both axes, so an implied CR takes up neither width nor height.
      return impliedCR ? 0 : super.getPreferredSpan(axis);
    }

    /**
     * Wraps the given glyph painter in a TrackChangesDelegatingGlyphPainter.
     */
    public void setGlyphPainter(GlyphView.GlyphPainter p) {
        // The cast means the style sheet must be a LorvoriaStyleSheet, or this throws
        // ClassCastException.
        super.setGlyphPainter(new TrackChangesDelegatingGlyphPainter((LorvoriaStyleSheet)getStyleSheet(), p));
    }

    public void insertUpdate(DocumentEvent e, Shape allocation, ViewFactory factory) {
      // Recomputed before the superclass handles the event, so any layout it triggers sees the new
      // span.
      computeImpliedCR();
      super.insertUpdate(e, allocation, factory);
    }

    public void removeUpdate(DocumentEvent e, Shape allocation, ViewFactory factory) {
      computeImpliedCR();
      super.removeUpdate(e, allocation, factory);
    }

    public void changedUpdate(DocumentEvent e, Shape allocation, ViewFactory factory) {
      computeImpliedCR();
      super.changedUpdate(e, allocation, factory);
    }

    public void paint(Graphics g, Shape allocation){
        // The order of steps is background, then text, then the bookmark underline, then the
        // border, so the border is drawn over everything else.
        Rectangle alloc = viewUtils.convertToRectangle(allocation);
        if (backgroundPainter != null) {
            backgroundPainter.paint(g, alloc);
        }
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        super.paint(g, alloc);
        if(bookmark){
            int start= getStartOffset();
            int end = getEndOffset();
            View parent = getParent();
            // ignore trailing whitespace at the end of the parent
            if (parent != null && parent.getEndOffset() == end) {
                Segment text= getText(start,end);
                while (text.count > 0 && Character.isWhitespace(text.array[text.count - 1])) {
                    end--;
                    text.count--;
                }
            }
            int startX = alloc.x;
            int currentStart= getStartOffset();
            if (currentStart != start) {
                startX += (int)getGlyphPainter().getSpan(this,currentStart, start, getTabExpander(), startX);
            }
            int endX = startX + (int)getGlyphPainter().getSpan(this,start,end, getTabExpander(), startX);
            // Puts the line one pixel below the baseline. For example, with y 10, height 16 and
            // descent 4, the line is drawn at 10 + 16 - 4 + 1 = 23.
            int y = alloc.y + alloc.height - (int)getGlyphPainter().getDescent(this);
            y+= 1;

            Graphics2D g2 = (Graphics2D)g; //need access to dash...

            Stroke currStroke = g2.getStroke();
            // Dash pattern of 3 pixels drawn and then 3 pixels skipped.
            float ar[] = {3, 3};
            g2.setColor(Color.blue);
            g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND,0,ar,0));
            g2.drawLine(startX,y,endX,y);
            // The previous stroke is put back so later painting, such as the border, is not
            // dashed.
            g2.setStroke(currStroke);
        }

        if (borderPainter != null) {
            borderPainter.paint(g, alloc);
        }

    }

    public int getBreakWeight(int axis, float pos, float len) {

		// A no-wrap run that starts at the row origin and asks for exactly the flow span of its
		// row is given a forced break. The span is looked up on the grandparent paragraph by this
		// row's index.
		if(getParent() instanceof EParagraphRow && viewUtils.hasNoWrap(this) && pos == 0){
			EParagraphRow parent = (EParagraphRow)getParent();
			EParagraphView grandparent = (EParagraphView)parent.getParent();
			float flowSpan = grandparent.getFlowSpan(viewUtils.getOffsetInParent(parent));
			if(len == flowSpan){
				return ForcedBreakWeight;
			}
		}

      try{
        return super.getBreakWeight(axis, pos, len);
      }
      catch(Error Errr) {
        // The error is matched by class name rather than by type, because that Swing class is not
        // public. Any other Error is rethrown.
        if ("javax.swing.text.StateInvariantError".equals(Errr.getClass().getName())) {
          log.debug("State Invariant Error thrown looking up break weight, will return a bad break weight.");
          return BadBreakWeight;
        }
        else {
          throw Errr;
        }
      }
      catch(IllegalArgumentException IllArg) {
        // Only this exact message is absorbed. Any other IllegalArgumentException is rethrown.
        if ("offset out of bounds".equals(IllArg.getMessage())) {
          return BadBreakWeight;
        }
        else {
          throw IllArg;
        }
      }
    }
}
