/*
 * Produces reminders for things that only a person can verify. During the walk, applets, objects,
 * script elements, lists and blockquotes each get one type 4 entry at the element's start. At the
 * end of the document a fixed batch of type 4 entries with no Position and no element is returned.
 * The class keeps no state and reads no settings, so that batch depends only on checkOutsideBody.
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
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

public class ManualChecks implements AccessibilityCheck {

  /**
   * Tests run in order and the first match wins; APPLET and OBJECT are tested before the script
   * test, and each matching element gets exactly one entry. DL counts as a list alongside UL and
   * OL.
   */
  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException {
    HTML.Tag tag = ElementUtils.getTag(el);
    if (tag == HTML.Tag.APPLET || tag == HTML.Tag.OBJECT || ElementUtils.isScriptTag(el)) {
      return fallbackError(el);
    } else if (tag == HTML.Tag.UL || tag == HTML.Tag.OL || tag == HTML.Tag.DL) {
      return listError(el);
    } else if (tag == HTML.Tag.BLOCKQUOTE) {
      return blockquoteError(el);
    }
    
    return Collections.EMPTY_LIST;
  }

  Collection blockquoteError(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());

    return Collections.singleton(
        new AccessibilityError(
            4,
            16, 64,
            3, 7,
            Languages.getString(1337),
            Languages.getString(1338),
            "http://www.w3.org/TR/WCAG10-TECHS/#tech-quotes", position, el));
  }

  /**
   * Every UL, OL or DL gets its own entry, so nested lists are reported once for each list
   * element.
   */
  Collection listError(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());

    return Collections.singleton(
        new AccessibilityError(
            4,
            16, 64,
            3, 6,
            Languages.getString(1335),
            Languages.getString(1336), 
            "http://www.w3.org/TR/WCAG10-TECHS/#tech-list-structure", position, el));
  }

  /**
   * Both text fields reuse the same localized string, so summary and description read alike.
   */
  Collection fallbackError(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());
    return Collections.singleton(
        new AccessibilityError(
            4,
            16, 64,
            6, 5,
            Languages.getString(1263),
            Languages.getString(1263),
            "http://www.w3.org/TR/WCAG10-TECHS/#tech-fallback-page", position, el));
  }

  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException {
    // The result always holds 18 entries: 4 from createFlaggedError, 10 from createError and 4
    // from createSectionError, in that order. When checkOutsideBody is true, one more createError
    // entry goes first, giving 19. None of them carries a Position or element, so they are not
    // tied to any place in the text, and a new list is built on every call.
    List errors = new ArrayList();
    if (checkOutsideBody) {
      errors.add(createError(
          3, 3,
          Languages.getString(1375),
          Languages.getString(1375),
          "http://www.w3.org/TR/WCAG10-TECHS/#tech-style-sheets"));
    }
    errors.add(createFlaggedError(
        4, 1,
        Languages.getString(1259),
        Languages.getString(1260),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-identify-changes"));
    errors.add(createFlaggedError(
        14, 1,
        Languages.getString(1261),
        Languages.getString(1262),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-simple-and-straightforward"));
    errors.add(createFlaggedError(
        6, 2,
        Languages.getString(1377),
        Languages.getString(1378),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-dynamic-source"));
    errors.add(createFlaggedError(
        11, 4,
        Languages.getString(1386),
        Languages.getString(1387),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-alt-pages"));
    errors.add(createError(
        6, 4,
        Languages.getString(1355),
        Languages.getString(1355),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-dynamic-source"));
    errors.add(createError(
        2, 2,
        Languages.getString(1324),
        Languages.getString(1325),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-color-contrast"));
    errors.add(createError(
        3, 1,
        Languages.getString(1326),
        Languages.getString(1327),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-use-markup"));
    errors.add(createError(
        12, 3,
        Languages.getString(1346),
        Languages.getString(1346),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-group-information"));
    errors.add(createError(
        8, 1,
        Languages.getString(1356),
        Languages.getString(1357),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-directly-accessible"));
    errors.add(createError(
        9, 2,
        Languages.getString(1358),
        Languages.getString(1358),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-keyboard-operable"));
    errors.add(createError(
        9, 3,
        Languages.getString(1360),
        Languages.getString(1360),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-device-independent-events"));
    errors.add(createError(
        11, 1,
        Languages.getString(1384),
        Languages.getString(1385),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-latest-w3c-specs"));
    errors.add(createError(
        13, 3,
        Languages.getString(1390),
        Languages.getString(1391),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-site-description"));
    errors.add(createError(
        13, 4,
        Languages.getString(1392),
        Languages.getString(1392),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-clear-nav-mechanism"));
    errors.add(createSectionError('k', Languages.getString(1395)));
    errors.add(createSectionError('O', Languages.getString(1361)));
    errors.add(createSectionError('P', Languages.getString(1362)));
    errors.add(createSectionError('C', Languages.getString(1364)));

    return errors;
  }

  /**
   * Differs from createError only in its second constructor argument, 8 instead of 16; both fix
   * the type at 4 and 64 in the next slot, and leave Position and element null.
   */
  private AccessibilityError createFlaggedError(int guideline, int checkpoint, String summary, String description, String link) {
    return new AccessibilityError(4, 8, 64, guideline, checkpoint, summary, description, link, null, null);
  }

  private AccessibilityError createError(int guideline, int checkpoint, String summary, String description, String link) {
    return new AccessibilityError(4, 16, 64, guideline, checkpoint, summary, description, link, null, null);
  }

  /**
   * Uses the six-argument constructor keyed by a char section, passing the same text as both
   * summary and description.
   */
  private AccessibilityError createSectionError(char section, String text) {
    return new AccessibilityError(4, section, text, text, null, null);
  }

  public void updateSettingsFromConfig(ConfigItem config) {
  }
}
