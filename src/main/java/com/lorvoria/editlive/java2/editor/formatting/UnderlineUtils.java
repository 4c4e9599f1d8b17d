/*
 * Supplies underline rules to BasicFormattingUtils: how to detect underline in an attribute set,
 * how to add and strip it, and which keys to clear over a range. Static queries and the toggle
 * event are built on these rules. Detection accepts text-decoration underline at the top level or
 * inside a SPAN set, or a U tag. Any attribute set that defines an anchor reports not underlined.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.trackers.Toggle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class UnderlineUtils extends BasicFormattingUtils implements Toggle {

    /**
     * <px>True if the HTMLPane's caretposition is underlined.
     * @param htmlPane pane to query.
     * @return if the HTMLPane's caretposition is underlined.
     */
    public static boolean isUnderline(HTMLPane htmlPane) {
        // A new instance is created for each call, since the class keeps no state of its own.
        return new UnderlineUtils().isFormatted(htmlPane);
    }

    /**
     * Returns true if the caret is in Underline text, due to
     * a style sheet containing a CSS Class that has attribute text-decoration:underline.
     *
     * @param htmlPane pane to query.
     *
     * @return true if we are in a CSS style that contains text-decoration:underline.
     */
    public static boolean isStyleUnderline(HTMLPane htmlPane) {
        return new UnderlineUtils().isStyleFormatted(htmlPane);
    }

    protected boolean hasFormatting(AttributeSet attr) {
        // An anchor definition returns false before any underline check, so underlined link text
        // is never reported as underline.
        if (attr.isDefined(HTML.Tag.A)) return false;
        Object fontStyle = attr.getAttribute(CSS.Attribute.TEXT_DECORATION);
        // The comparison is exact and case-sensitive, so "underline" matches while "Underline" or
        // "underline overline" do not.
        if (fontStyle != null && fontStyle.toString().equals("underline")) {
            return true;
        }
        MutableAttributeSet fontAttrs =
                (MutableAttributeSet)attr.getAttribute(HTML.Tag.SPAN);
        if (fontAttrs != null) {
            fontStyle = fontAttrs.getAttribute(CSS.Attribute.TEXT_DECORATION);
            if (fontStyle != null && fontStyle.toString().equals("underline")) {
                return true;
            }
        }
        return attr.getAttribute(HTML.Tag.U) != null;   //  <u>
    }

    protected void applyFormatting(MutableAttributeSet attr) {
        applyCssValue(attr, "underline");
    }

    protected void removeFormatting(MutableAttributeSet attr) {
        MutableAttributeSet fontAttrs =
                (MutableAttributeSet)attr.getAttribute(HTML.Tag.SPAN);
        if (fontAttrs != null) {
            // Works on a copy of the SPAN set, clearing both the underline style constant and
            // text-decoration. An emptied copy removes SPAN, and otherwise the copy replaces it.
            fontAttrs = new SimpleAttributeSet(fontAttrs);
            StyleConstants.setUnderline(fontAttrs, false);
            fontAttrs.removeAttribute(CSS.Attribute.TEXT_DECORATION);
            if (fontAttrs.getAttributeCount() == 0) {
                attr.removeAttribute(HTML.Tag.SPAN);
            } else {
                attr.addAttribute(HTML.Tag.SPAN, fontAttrs);
            }
        }
        attr.removeAttribute(HTML.Tag.U);
        attr.removeAttribute(CSS.Attribute.TEXT_DECORATION);
        attr.removeAttribute(StyleConstants.Underline);
    }

    /**
     * Keys cleared over a range when underline is removed. A new list is returned on every call.
     */
    protected List getRemoveVector() {
        List remove = new ArrayList(3);
        remove.add(HTML.Tag.U);
        remove.add(CSS.Attribute.TEXT_DECORATION);
        remove.add(StyleConstants.Underline);
        return remove;
    }

    /* (non-Javadoc)
     * @see com.lorvoria.editlive.java2.editor.trackers.Toggle#getUpdateEvent(com.lorvoria.editlive.java2.editor.HTMLPane)
     */
    public Collection getUpdateEvent(HTMLPane pane) {
        int event;
        // Underline from either inline attributes or the style sheet gives one event code, and its
        // absence gives the other.
        if (isUnderline(pane) || isStyleUnderline(pane)) {
            event = 24;
        } else {
            event = 23;
        }
        return Collections.singleton(new TextEvent(this, event, null, -1));
    }
}
