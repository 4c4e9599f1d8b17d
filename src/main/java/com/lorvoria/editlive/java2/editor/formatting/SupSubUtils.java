/*
 * Toggles subscript and superscript formatting in an HTMLPane and reports the current state as a
 * toggle event. subAction and supAction follow the same path. In table-cell mode, the first
 * selected cell's character attributes decide whether every selected cell gets the tag added or
 * has sub, sup and vertical-align stripped. Otherwise a collapsed caret on a non-space character
 * is widened to its word. Then either the pane's input attributes are edited (no selection), or
 * the opposite script is cleared and the chosen one added or removed through the DocumentModifier.
 * Formatting counts when a SUB/SUP tag key is present or a vertical-align value holds a matching
 * token. A paragraph whose style sheet already sets that alignment makes the word and selection
 * path do nothing.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaEditorKit;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.editorActions.SelectWordAction;
import com.lorvoria.editlive.java2.editor.trackers.Toggle;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * Utility class for detecting and converting subscript and superscript.
 */
public class SupSubUtils implements Toggle {
    /**
     * Used only to log a BadLocationException thrown by adjustCharacterAttributes.
     */
    private static final Log log = LogFactory.getLog(SupSubUtils.class);

    /**
     * Decides which state getUpdateEvent reports: true for superscript, false for subscript.
     */
    private boolean checkForSup;

    /*
     * Creates a new instance of SupSubUtils
     */
    public SupSubUtils(boolean checkForSup) {
        this.checkForSup = checkForSup;
    }

    /**
     * If the caret or selection is not subscript, this method applies sub
     * formatting; if the caret or selection is sub, this method removes sub
     * formatting.
     *
     * @param htmlPane the editor pane for which sub formatting is to be
     * applied.
     */
    public static void subAction(DocumentModifier modifier, HTMLPane htmlPane) {
        // The caret must be an ECaret, and its table-cell mode picks the whole-cell path below.
        ECaret caret = (ECaret)htmlPane.getCaret();
        if (caret.isTableCellMode()) {
            SimpleAttributeSet applied = new SimpleAttributeSet();
            List remove = new ArrayList();
            remove.add(CSS.Attribute.VERTICAL_ALIGN);
            remove.add(HTML.Tag.SUP);
            remove.add(HTML.Tag.SUB);
            // Expects at least one selected cell, because next() on an empty collection throws
            // NoSuchElementException. Only this first cell is sampled to choose the action for all
            // cells.
            Element firstTD = (Element)caret.getSelectedCells().iterator().next();
            AttributeSet attrs = ((LorvoriaHTMLDocument)htmlPane.getDocument())
                    .getCharacterElement(firstTD.getStartOffset())
                    .getAttributes();
            // If the first cell is plain, applied becomes {SUB} and every cell gets sub with sup
            // and vertical-align cleared. If it already has sub, applied stays empty and the
            // remove list only strips formatting.
            if (! hasSubFormatting(attrs)) {
                applied.addAttribute(HTML.Tag.SUB, new SimpleAttributeSet());
            }
            applyToSelectedCells(modifier, caret, applied, remove);
            return;
        }

        // When the caret's paragraph style already has a vertical-align token of sub, the whole
        // non-table action is skipped.
        if (!isStyleSub(htmlPane)) {
            int initCaretPos = htmlPane.getCaretPosition();
            // A click inside a word, with no selection, formats the whole word rather than only
            // future typing.
            selectWordAtCaret(htmlPane, initCaretPos);
            // There is still no selection, either because the caret sits on whitespace or because
            // word selection selected nothing. Only the input attributes change, so just the text
            // typed next gains or loses sub.
            if (htmlPane.getSelectedText() == null) {
                if (!isSub(htmlPane)) {
                    MutableAttributeSet attr = new SimpleAttributeSet();
                    attr.addAttribute(HTML.Tag.SUB, new SimpleAttributeSet());
                    MutableAttributeSet inputAttributes = htmlPane.getInputAttributes();
                    // SUP is removed before SUB is added, so typed text never carries both tags.
                    inputAttributes.removeAttribute(HTML.Tag.SUP);
                    inputAttributes.addAttributes(attr);
                } else {
                    MutableAttributeSet inputAttributes = htmlPane.getInputAttributes();
                    // Turning sub off also clears SUP and vertical-align, so no other script
                    // styling survives at the caret.
                    inputAttributes.removeAttribute(CSS.Attribute.VERTICAL_ALIGN);
                    inputAttributes.removeAttribute(HTML.Tag.SUB);
                    inputAttributes.removeAttribute(HTML.Tag.SUP);
                    MutableAttributeSet spanAttrs = (MutableAttributeSet)inputAttributes.getAttribute(HTML.Tag.SPAN);
                    if (spanAttrs != null) {
                        // The SPAN set is copied so the set stored under SPAN is not changed in
                        // place. An emptied copy drops SPAN entirely, and otherwise the copy
                        // replaces it.
                        spanAttrs = new SimpleAttributeSet(spanAttrs);
                        spanAttrs.removeAttribute(CSS.Attribute.VERTICAL_ALIGN);
                        if (spanAttrs.getAttributeCount() == 0) {
                            inputAttributes.removeAttribute(HTML.Tag.SPAN);
                        } else {
                            inputAttributes.addAttribute(HTML.Tag.SPAN, spanAttrs);
                        }
                    }
                }
                // Restores the caret to its starting offset after the typing attributes change.
                htmlPane.setCaretPosition(initCaretPos);
                htmlPane.requestFocus();
            } else {
                // With a real selection, superscript and vertical-align are stripped over the
                // range first, so the text cannot end up both sub and sup.
                Vector vec = new Vector();
                vec.add(CSS.Attribute.VERTICAL_ALIGN);
                vec.add(HTML.Tag.SUP);
                applyCharacterAttributes(modifier, new SimpleAttributeSet(), vec, htmlPane.getSelectionStart(), htmlPane.getSelectionEnd());
                // isSub reads the pane's input attributes. If they show no sub, sas becomes {SUB};
                // otherwise sas stays empty and only the removals below take effect.
                boolean sub = !isSub(htmlPane);
                SimpleAttributeSet sas = new SimpleAttributeSet();
                sas.removeAttribute(new String("sub"));
                sas.removeAttribute(HTML.Tag.SUB);
                if (!sub) {
                    sas.removeAttribute(HTML.Tag.SUB);
                } else {
                    sas.addAttribute(HTML.Tag.SUB, new SimpleAttributeSet());
                }
                // SUB and vertical-align are passed as removals alongside sas for the same range.
                Vector remove = new Vector();
                remove.add(HTML.Tag.SUB);
                remove.add(CSS.Attribute.VERTICAL_ALIGN);
                remove.add(HTML.Tag.SUB);
                int selectionStart = htmlPane.getSelectionStart();
                int selectionEnd = htmlPane.getSelectionEnd();
                // Selection bounds are read again after the first adjustment. The editor kit then
                // refreshes the input attributes, so later typing and isSub match the changed
                // text.
                applyCharacterAttributes(modifier, sas, remove, selectionStart, selectionEnd);
                ((LorvoriaEditorKit)htmlPane.getEditorKit()).updateInputAttributes(htmlPane);
            }
            htmlPane.requestFocus();
        }
    }

    /**
     * Uses each cell's full range from its start offset to its end offset, with the same add set
     * and remove list for every cell.
     */
    private static void applyToSelectedCells(
            DocumentModifier modifier, ECaret caret, SimpleAttributeSet applied, List remove) {
        for (Iterator iterator = caret.getSelectedCells().iterator(); iterator.hasNext();) {
            Element td = (Element)iterator.next();
            applyCharacterAttributes(modifier, applied, remove, td.getStartOffset(), td.getEndOffset());
        }
    }

    /**
     * Superscript counterpart of subAction. Here the style-sheet check runs first, so a paragraph
     * styled with vertical-align super or sup also skips the table-cell path.
     */
    public static void supAction(DocumentModifier modifier, HTMLPane htmlPane) {
        if (!isStyleSup(htmlPane)) {
            ECaret caret = (ECaret)htmlPane.getCaret();
            if (caret.isTableCellMode()) {
                SimpleAttributeSet applied = new SimpleAttributeSet();
                List remove = new ArrayList();
                remove.add(CSS.Attribute.VERTICAL_ALIGN);
                remove.add(HTML.Tag.SUP);
                remove.add(HTML.Tag.SUB);
                // As in subAction, only the first selected cell decides between adding SUP to all
                // cells and stripping sup, sub and vertical-align from all of them.
                Element firstTD = (Element)caret.getSelectedCells().iterator().next();
                AttributeSet attrs = ((LorvoriaHTMLDocument)htmlPane.getDocument())
                        .getCharacterElement(firstTD.getStartOffset()).getAttributes();
                if (!hasSupFormatting(attrs)) {
                    applied.addAttribute(HTML.Tag.SUP, new SimpleAttributeSet());
                }
                applyToSelectedCells(modifier, caret, applied, remove);
                return;
            }

            int initCaretPos = htmlPane.getCaretPosition();
            selectWordAtCaret(htmlPane, initCaretPos);

            //Got nothing selected. Set input attributes.
            if (htmlPane.getSelectedText() == null) {
                if (!isSup(htmlPane)) {
                    MutableAttributeSet attr = new SimpleAttributeSet();
                    attr.addAttribute(HTML.Tag.SUP, new SimpleAttributeSet());
                    MutableAttributeSet inputAttributes = htmlPane.getInputAttributes();
                    // SUB is removed before SUP is added, so typed text never carries both tags.
                    inputAttributes.removeAttribute(HTML.Tag.SUB);
                    inputAttributes.addAttributes(attr);
                } else {
                    MutableAttributeSet inputAttributes = htmlPane.getInputAttributes();
                    // Turning sup off first removes vertical-align from a copy of any SPAN set,
                    // dropping SPAN if the copy becomes empty. The top-level keys are cleared
                    // afterwards.
                    MutableAttributeSet spanAttrs = (MutableAttributeSet)inputAttributes.getAttribute(HTML.Tag.SPAN);
                    if (spanAttrs != null) {
                        spanAttrs = new SimpleAttributeSet(spanAttrs);
                        spanAttrs.removeAttribute(CSS.Attribute.VERTICAL_ALIGN);
                        if (spanAttrs.getAttributeCount() == 0) {
                            inputAttributes.removeAttribute(HTML.Tag.SPAN);
                        } else {
                            inputAttributes.addAttribute(HTML.Tag.SPAN, spanAttrs);
                        }
                    }
                    inputAttributes.removeAttribute(CSS.Attribute.VERTICAL_ALIGN);
                    inputAttributes.removeAttribute(HTML.Tag.SUP);
                    inputAttributes.removeAttribute(HTML.Tag.SUB);
                }
                htmlPane.setCaretPosition(initCaretPos);
            }

            //Apply or remove sup depending on isSup state of current selection.
            else {
                // Sub and vertical-align are stripped from the selection first. isSup then chooses
                // whether SUP is added or only removed.
                Vector vec = new Vector();

                vec.add(CSS.Attribute.VERTICAL_ALIGN);
                vec.add(HTML.Tag.SUB);

                applyCharacterAttributes(modifier, new SimpleAttributeSet(), vec, htmlPane.getSelectionStart(), htmlPane.getSelectionEnd());
                boolean sup = !isSup(htmlPane);

                SimpleAttributeSet sas = new SimpleAttributeSet();

                sas.removeAttribute("sup");
                sas.removeAttribute(HTML.Tag.SUP);

                if (!sup) {
                    sas.removeAttribute(HTML.Tag.SUP);
                } else {
                    sas.addAttribute(HTML.Tag.SUP, new SimpleAttributeSet());
                }

                Vector remove = new Vector();

                remove.add(HTML.Tag.SUP);
                remove.add(CSS.Attribute.VERTICAL_ALIGN);
                remove.add(HTML.Tag.SUP);

                int selectionStart = htmlPane.getSelectionStart();
                int selectionEnd = htmlPane.getSelectionEnd();
                applyCharacterAttributes(modifier, sas, remove, selectionStart, selectionEnd);
                ((LorvoriaEditorKit)htmlPane.getEditorKit()).updateInputAttributes(htmlPane);
            }
            htmlPane.requestFocus();
        }
    }

    /**
     * An existing selection is left as it is. A collapsed caret selects the surrounding word
     * unless the character just after the caret is whitespace or a no-break space.
     */
    private static void selectWordAtCaret(HTMLPane htmlPane, int initCaretPos) {
        if (htmlPane.getSelectionStart() == htmlPane.getSelectionEnd()) {
            boolean bSpace;
            try {
                // At the document end getText throws BadLocationException. That is printed and
                // treated as non-space, so word selection is still attempted.
                char c = htmlPane.getDocument().getText(initCaretPos, 1).charAt(0);
                bSpace = Character.isWhitespace(c) || c == '\u00A0';
            } catch (BadLocationException ble) {
                ble.printStackTrace();
                bSpace = false;
            }

            if (!bSpace) {
                //select the word that I'm on
                new SelectWordAction().actionPerformed(new ActionEvent(htmlPane, 1, "selectWordAction"));
            }

        }
    }

    /**
     * Remove/apply formatting to document content.
     *
     * @param sas any relevant AttributeSet attributes (i.e. new format).
     * @param remove any relevant AttributeSet attributes that should be removed.
     * @param selectionStart the start position of the region to which the
     * formatting should be applied or removed.
     * @param selectionEnd the end position of the region to which the
     * formatting should be applied or removed.
     */
    private static void applyCharacterAttributes(
            DocumentModifier modifier, AttributeSet sas, Collection remove, int selectionStart, int selectionEnd) {
        // An empty range is a no-op, so a collapsed caret never reaches the modifier. Failures are
        // logged and not rethrown.
        if (selectionStart != selectionEnd) {
            try {
                modifier.adjustCharacterAttributes(selectionStart, selectionEnd, sas, remove);
            } catch (BadLocationException e) {
                log.error("Failed to apply sub.", e);
            }
        }
    }

    /**
     * <px>True if the HTMLPane's caretposition is in superscript text.
     *
     * @param htmlPane pane to query.
     * @return if the HTMLPane's caretposition is in superscript text.
     */
    public static boolean isSup(HTMLPane htmlPane) {
        AttributeSet attr = htmlPane.getInputAttributes();
        return hasSupFormatting(attr);
    }

    /**
     * True for a SUP tag key, or for a vertical-align value containing the token sup or super in
     * any case. For example, "super" and "SUP" match, while "baseline" does not.
     */
    private static boolean hasSupFormatting(AttributeSet attr) {
        if (attr.getAttribute(HTML.Tag.SUP) != null) {
            return true;
        } else {
            return hasVerticalAlignValue("sup", attr) || hasVerticalAlignValue("super", attr);
        }
    }

    /**
     * <px>True if the HTMLPane's caretposition is in subscript text.
     *
     * @param htmlPane pane to query.
     * @return if the HTMLPane's caretposition is in subscript text.
     */
    public static boolean isSub(HTMLPane htmlPane) {
        AttributeSet attr = htmlPane.getInputAttributes();
        return hasSubFormatting(attr);
    }

    /**
     * Only a SUB tag key or the whole token sub counts. "sub" matches, but "subscript" does not,
     * because tokens must match entirely.
     */
    private static boolean hasSubFormatting(AttributeSet attr) {
        if (attr.getAttribute(HTML.Tag.SUB) != null) {
            return true;
        }
        return hasVerticalAlignValue("sub", attr);
    }

    /**
     * Returns true if the caret is in superscript text, due to
     * a style sheet containing a CSS Class that has attribute
     * vertical-align:super.
     *
     * @param htmlPane pane to query.
     *
     * @return true if we are in a CSS style that contains vertical-align:super.
     */
    public static boolean isStyleSup(HTMLPane htmlPane) {
        LorvoriaHTMLDocument htmlDoc =
                (LorvoriaHTMLDocument)htmlPane.getDocument();
        // Style attributes are resolved for the paragraph element at the caret, not for any
        // character-level span, and either the super or the sup token counts.
        Element eCurrentElement =
                htmlDoc.getParagraphElement(htmlPane.getCaretPosition());

        AttributeSet attrs = ((LorvoriaStyleSheet)htmlDoc.getStyleSheet()).getStyleAttributesFor(eCurrentElement);
        return hasVerticalAlignValue("super", attrs) || hasVerticalAlignValue("sup", attrs);
    }

    /**
     * Returns true if the caret is in subscript text, due to
     * a style sheet containing a CSS Class that has attribute
     * vertical-align:sub.
     *
     * @param htmlPane pane to query.
     *
     * @return true if we are in a CSS style that contains vertical-align:sub.
     */
    public static boolean isStyleSub(HTMLPane htmlPane) {
        LorvoriaHTMLDocument htmlDoc =
                (LorvoriaHTMLDocument)htmlPane.getDocument();
        Element eCurrentElement =
                htmlDoc.getParagraphElement(htmlPane.getCaretPosition());

        AttributeSet attrs = ((LorvoriaStyleSheet)htmlDoc.getStyleSheet()).getStyleAttributesFor(eCurrentElement);
        // Unlike isStyleSup, only the single token sub is accepted.
        return hasVerticalAlignValue("sub", attrs);
    }

    /**
     * Checks the given vertical-align value is part of the given attrs
     */
    private static boolean hasVerticalAlignValue(String val, AttributeSet attrs) {
        // A null value gives false. Otherwise the value's string form is split on whitespace and
        // each token is compared ignoring case. For example, "sub top" with val "sub" returns true
        // at the first token.
        Object verticalAlign = attrs.getAttribute(CSS.Attribute.VERTICAL_ALIGN);

        if (verticalAlign != null) {
            for (StringTokenizer tok = new StringTokenizer(String.valueOf(verticalAlign)); tok.hasMoreElements();) {
                if (tok.nextToken().equalsIgnoreCase(val)) {
                    return true;
                }
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.lorvoria.editlive.java2.editor.trackers.Toggle#getUpdateEvent(com.lorvoria.editlive.java2.editor.HTMLPane)
     */
    public Collection getUpdateEvent(HTMLPane pane) {
        // checkForSup picks which pair of event codes applies, and the current input attributes
        // pick one code of that pair: the first when formatted, the second when not.
        int event;
        if (checkForSup) {
            if (isSup(pane)) {
                event = 102;
            } else {
                event = 101;
            }
        } else {
            if (isSub(pane)) {
                event = 103;
            } else {
                event = 285;
            }
        }
        return Collections.singleton(new TextEvent(this, event, null, -1));
    }

    /* (non-Javadoc)
     * @see com.lorvoria.editlive.java2.editor.trackers.Toggle#invalidateState()
     */
    public void invalidateState() {
    }
}
