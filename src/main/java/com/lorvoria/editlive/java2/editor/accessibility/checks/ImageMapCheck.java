/*
 * Flags server-side image maps: an IMG that is not an unknown custom tag and has an ISMAP
 * attribute gets four entries, and every other element gets none. The check is stateless and
 * ignores encoding, checkOutsideBody and configuration.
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

/**
 * Checks for <code>ismap</code> attributes on <code>IMG</code> tags.<br>
 * Images which include <code>ismap</code> attributes are server-side image maps, which are reported against
 * <code>CheckPoint</code>s 1.2 and 9.1 and Section 508 (e) and (f).
 *
 */
public class ImageMapCheck implements AccessibilityCheck {

  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException {
    // Any ISMAP value counts, even an empty one, because only its presence is tested.
    HTML.Tag tag = ElementUtils.getTag(el);

    // unknown custom tags are skipped
    if (tag == HTML.Tag.IMG && !ElementUtils.isUnknownCustomTag(el) &&
        el.getAttributes().getAttribute(HTML.Attribute.ISMAP) != null) {
      return serverMapErrors(el);
    }
    return Collections.EMPTY_LIST;
  }

  /**
   * Entries come in a fixed order and share one Position: two of type 4, checkpoint 1.2 and then
   * section 'e', followed by two of type 2, checkpoint 9.1 and then section 'f'. A new mutable
   * ArrayList is built on every call.
   */
  Collection serverMapErrors(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());

    List collection = new ArrayList();
    collection.add(new AccessibilityError(
        4,
        8, 64,
        1, 2,
        Languages.getString(1372),
        Languages.getString(1372),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-redundant-server-links", position, el));
    collection.add(new AccessibilityError(
        4,
        'e',
        Languages.getString(1393), Languages.getString(1393),
        position, el));
    collection.add(new AccessibilityError(
        2,
        8, 64,
        9, 1,
        Languages.getString(1382),
        Languages.getString(1383),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-client-side-maps", position, el));
    collection.add(new AccessibilityError(
        2,
        'f',
        Languages.getString(1382), Languages.getString(1394),
        position, el));

    return collection;
  }

  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException {
    return Collections.EMPTY_LIST;
  }

  public void updateSettingsFromConfig(ConfigItem config) {
  }
}
