/*
 * Tracks heading levels across the elements of a document, to report a heading that skips levels
 * and, at the end, a document with no heading. lastHeadingLevel is shared state: visiting the HTML
 * root resets it to 0, each H1 to H6 sets it, and endDocument reads it. The root must therefore be
 * visited before a document's headings.
 */
package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.languages.Languages;

import java.util.Collection;
import java.util.Collections;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

/**
 * <code>CheckPoint</code>s related to <code>H1</code>, etc, tags.
 *
 */
public class HeadingChecker implements AccessibilityCheck {

  private static final HTML.Tag[] headingTags = new HTML.Tag[] {
      HTML.Tag.H1, HTML.Tag.H2, HTML.Tag.H3, HTML.Tag.H4, HTML.Tag.H5, HTML.Tag.H6
  };

  private int lastHeadingLevel = 0;

  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException {
    Collection errors = Collections.EMPTY_LIST;
    HTML.Tag tag = ElementUtils.getTag(el);
    if (tag == HTML.Tag.HTML) {
      // reset to 0 in-between documents
      lastHeadingLevel = 0;
    } else if (tag == HTML.Tag.H1) {
      lastHeadingLevel = 1;
    } else {
      // i is the 1-based level of headingTags[i - 1]; H1 was handled above, so only H2 to H6 can
      // match here. An error means a drop of more than one level: after H1 (1), an H3 (i = 3)
      // fails since 1 < 2, H3 then H2 passes, and a first H2 after a reset fails since 0 < 1.
      for (int i = 1; i <= headingTags.length; i++) {
        if (headingTags[i - 1] == tag) {
          if (lastHeadingLevel < i - 1) {
            errors = skippedHeadingError(el);
          }
          lastHeadingLevel = i;
          break;
        }
      }
    }
    return errors;
  }

  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException {
    // Any heading sets the level above 0, so this fires only when no heading of any level was seen
    // since the last reset; the entry sits at the document's end position and has no element.
    if (lastHeadingLevel == 0) {
      return missingH1Error(doc);
    }
    return Collections.EMPTY_LIST;
  }

  Collection missingH1Error(Document doc) {
    return Collections.singletonList(
        new AccessibilityError(
            2,
            16, 64,
            3, 5,
            Languages.getString(1334),
            Languages.getString(1333),
            "http://www.w3.org/TR/WCAG10-TECHS/#tech-logical-headings", doc.getEndPosition(), null));
  }

  Collection skippedHeadingError(Element el) throws BadLocationException {
    int errorType = 1;

    Position position = el.getDocument().createPosition(el.getStartOffset());
    return Collections.singletonList(
        new AccessibilityError(
            errorType,
            16, 64,
            3, 5,
            Languages.getString(1332),
            Languages.getString(1333),
            "http://www.w3.org/TR/WCAG10-TECHS/#tech-logical-headings", position, el));
  }

  public void updateSettingsFromConfig(ConfigItem config) {
  }
}
