/*
 * Reports at most one type 2 entry per element when the element is a deprecated tag or carries one
 * among its attributes. The fixed deprecatedTags list drives both tests, and its order decides
 * which tag is named. The check keeps no state and reads no settings.
 */
package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.languages.Languages;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

/**
 * Checks for deprecated tags.<br>
 * Use of a deprecated tag is reported against <code>CheckPoint</code> 11.2.
 *
 */
public class DeprecatedTagsCheck implements AccessibilityCheck {

  private static final List deprecatedTags = Arrays.asList(new Object[] {
      HTML.Tag.APPLET,
      HTML.Tag.BASEFONT,
      HTML.Tag.CENTER,
      HTML.Tag.FONT,
      HTML.Tag.ISINDEX,
      HTML.Tag.S,
      HTML.Tag.STRIKE,
      HTML.Tag.U
  });

  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException {
    HTML.Tag tag = ElementUtils.getTag(el);

    // An element whose own tag is listed, such as APPLET or CENTER, is reported under that tag
    // before its attributes are examined.
    if (deprecatedTags.contains(tag)) {
      return deprecatedTagError(el, tag);
    }

    // Inline markup such as FONT or U can appear on a content element as an attribute keyed by the
    // tag, so each tag is probed as a key; the first match in list order wins, so FONT and U
    // together report FONT.
    AttributeSet attrs = el.getAttributes();
    Iterator i = deprecatedTags.iterator();
    while(i.hasNext()) {
      HTML.Tag next = (HTML.Tag)i.next();
      if (attrs.getAttribute(next) != null) {
        return deprecatedTagError(el, next);
      }
    }

    return Collections.EMPTY_LIST;
  }

  Collection deprecatedTagError(Element el, HTML.Tag tag) throws BadLocationException {
    // The localized description takes the tag's name as its argument, so the report names the
    // specific deprecated tag.
    Position position = el.getDocument().createPosition(el.getStartOffset());
    return Collections.singleton(
        new AccessibilityError(
            2,
            16, 64,
            11, 2,
            Languages.getString(1344),
            Languages.getString(1345, tag.toString()),
            "http://www.w3.org/TR/WCAG10-TECHS/#tech-avoid-deprecated", position, el));
  }

  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException {
    return Collections.EMPTY_LIST;
  }

  public void updateSettingsFromConfig(ConfigItem config) {
  }
}
