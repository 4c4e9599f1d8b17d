package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.languages.Languages;

import java.util.Collection;
import java.util.Collections;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

/**
 * Checks to make sure that form fields have labels associated with them.
 *
 */
public class FormChecks implements AccessibilityCheck {

  /**
   * The most recently-encountered <code>ETag.LABEL</code> element, or <code>null</code>.
   */
  private Element pendingLabel = null;

  /**
   * True if a form control has been seen since the pending label, otherwise false.
   * Only applicable if <code>pendingLabel</code> is not <code>null</code>.
   */
  private boolean controlSeen = false;

  /**
   * Keeps state across calls, so elements must arrive in document order on one instance. A second
   * label while one is pending is reported and does not replace the first.
   */
  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException {
    HTML.Tag tag = ElementUtils.getTag(el);
    if (tag == HTML.Tag.CONTENT && el.getAttributes().getAttribute(ETag.LABEL) != null) {
      // ETag LABEL.
      if (pendingLabel != null) {
        // a label is already pending.
        return unassociatedLabelError(el);
      }

      // wait for a control to follow this label.
      pendingLabel = el;
      // controlSeen starts false, so a following non-control element reports this label as having
      // no control.
      controlSeen = false;
    }
    else if (tag == HTML.Tag.INPUT || tag == HTML.Tag.TEXTAREA) {
      // Every INPUT or TEXTAREA is reported, labelled or not. pendingLabel stays set here, so any
      // later label goes to unassociatedLabelError.
      controlSeen = true;
      return unlabeledControlError(el);
    }
    else if (tag == HTML.Tag.FORM) {
      // every form is reported against Section 508 (n).
      return formError(el);
    }
    else if (pendingLabel != null && !controlSeen && el.getAttributes().getAttribute(ETag.LABEL) == null) {
      // a pending label followed by something other than a control or a label has no control.
      pendingLabel = null;
      // Clearing both fields lets the next label start a fresh wait.
      controlSeen = false;
      // The entry is placed at the element that ended the wait, not at the label.
      return missingLabelError(el);
    }

    return Collections.EMPTY_LIST;
  }

  Collection missingLabelError(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());
    return Collections.singleton(
        new AccessibilityError(
            1,
            16, 64,
            12, 4,
            Languages.getString(1353),
            Languages.getString(1354),
            "http://www.w3.org/TR/WCAG10-TECHS/#tech-associate-labels", position, el));
  }

  Collection formError(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());
    return Collections.singleton(
        new AccessibilityError(
            4,
            'n',
            Languages.getString(1370), Languages.getString(1370),
            position, el));
  }

  Collection unlabeledControlError(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());
    return Collections.singleton(
        new AccessibilityError(
            4,
            16, 64,
            10, 2,
            Languages.getString(1351),
            Languages.getString(1352),
            "http://www.w3.org/TR/WCAG10-TECHS/#tech-unassociated-labels", position, el));
  }

  /**
   * Produces the same entry as unlabeledControlError.
   */
  Collection unassociatedLabelError(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());
    return Collections.singleton(
        new AccessibilityError(
            4,
            16, 64,
            10, 2,
            Languages.getString(1351),
            Languages.getString(1352),
            "http://www.w3.org/TR/WCAG10-TECHS/#tech-unassociated-labels", position, el));
  }

  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException {
    // A label still waiting at the end is reported at the label's own position. The state is reset
    // only when nothing is returned.
    if (pendingLabel != null && !controlSeen) {
      // there was a <label> right at the end which wasn't associated with a field...
      return missingLabelError(pendingLabel);
    }
    else {
      pendingLabel = null;
      controlSeen = false;
    }

    return Collections.EMPTY_LIST;
  }

  public void updateSettingsFromConfig(ConfigItem config) {
  }
}
