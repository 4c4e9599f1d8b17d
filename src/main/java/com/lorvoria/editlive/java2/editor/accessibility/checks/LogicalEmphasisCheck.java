package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.languages.Languages;

import java.util.Collection;
import java.util.Collections;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

/**
 * Reports text emphasized using <code>B</code> or <code>I</code> rather than logical markup
 * (e.g. <code>STRONG</code> and <code>EM</code>).
 *
 */
public class LogicalEmphasisCheck implements AccessibilityCheck {

  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException {
    // Only CONTENT elements are examined, so a run that is both bold and italic still yields a
    // single entry, and block elements are never reported.
    if (ElementUtils.getTag(el) == HTML.Tag.CONTENT) {
      AttributeSet attrs = el.getAttributes();
      if (attrs.getAttribute(HTML.Tag.B) != null ||
          attrs.getAttribute(HTML.Tag.I) != null) {
        return logicalEmphasisError(el);
      }
    }
    return Collections.EMPTY_LIST;
  }

  Collection logicalEmphasisError(Element el) throws BadLocationException {
    // The Position is taken at the run's start offset and follows later edits to the document.
    Position position = el.getDocument().createPosition(el.getStartOffset());
    return Collections.singletonList(
        new AccessibilityError(
            1,
            16, 64,
            3, 3,
            Languages.getString(1328),
            Languages.getString(1329),
            "http://www.w3.org/TR/WCAG10-TECHS/#tech-style-sheets", position, el));
  }

  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException {
    return Collections.EMPTY_LIST;
  }

  public void updateSettingsFromConfig(ConfigItem config) {
  }
}
