/*
 * Adds one reminder about conveying information by color each time the HTML root element is
 * visited, so one per document; other elements and endDocument produce nothing. No configuration
 * is read and no state is kept.
 */
package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.languages.Languages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

/**
 * Flags every document against <code>CheckPoint</code> 2.1, the use of color to convey information.
 *
 */
public class ColorCheck implements AccessibilityCheck {

  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException {
    if (ElementUtils.getTag(el) == HTML.Tag.HTML) {
      // every document is flagged for a check of its use of color.
      return colorError(el);
    }

    return Collections.EMPTY_LIST;
  }

  /**
   * The entry has type 4 and a null Position, so it names the element but no text offset; building
   * it cannot throw BadLocationException, unlike the positioned entries in the other checks.
   */
  Collection colorError(Element el) {
    List errors = new ArrayList(1);

    AccessibilityError error = new AccessibilityError(
        4,
        8, 64,
        2, 1,
        Languages.getString(1249),
        Languages.getString(1250),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-color-convey", null, el);
    errors.add(error);
    return errors;
  }

  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException {
    return Collections.EMPTY_LIST;
  }

  public void updateSettingsFromConfig(ConfigItem config) {
  }
}
