/*
 * Sorts each element by its tag and attributes in checkElement and hands it to one factory method,
 * which builds the errors for that kind of time-based content. Each factory anchors its errors at
 * a Position made from the element's start offset. No state is kept between calls, endDocument
 * adds nothing and configuration is ignored, so each element is judged on its own.
 */
package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.java2.editor.parser.ETag;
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
 * Accessibility check for WCAG 1.0 checkpoints:
 *
 * 7.1: Moving images.
 * 7.2: Avoid blinking content.
 * 7.3: Avoid movement in pages.
 * 7.4: No periodic refresh.
 * 7.5: No automatic page forwarding.
 *
 */
public class TimeSensitiveChangesCheck implements AccessibilityCheck {

  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException {
    HTML.Tag tag = ElementUtils.getTag(el);
    // Blink and marquee show up as content elements carrying an ETag attribute. Blink is tested
    // first, so an element with both attributes gets only the blink errors.
    if (tag == HTML.Tag.CONTENT && el.getAttributes().getAttribute(ETag.BLINK) != null) {
      return createBlinkErrors(el);
    } else if (tag == HTML.Tag.CONTENT && el.getAttributes().getAttribute(ETag.MARQUEE) != null) {
      return createMarqueeErrors(el);
    } else if (ElementUtils.isScriptTag(el)) {
      // With checkOutsideBody true, a script that has no BODY ancestor gives no errors. With it
      // false, every script reaches createScriptErrors.
      if (checkOutsideBody && ElementUtils.getAncestorWithTag(HTML.Tag.BODY, el) == null) {
        // script tags outside the body are not checked
        return Collections.EMPTY_LIST; 
      } else if (checkOutsideBody && ElementUtils.getAncestorWithTag(HTML.Tag.BODY, el) == null) {
        return Collections.EMPTY_LIST;
      }
      return createScriptErrors(el);
    } else if (checkOutsideBody && tag == HTML.Tag.META && "refresh".equalsIgnoreCase((String)el.getAttributes().getAttribute(HTML.Attribute.HTTPEQUIV))) {
      // Meta refresh is only looked at when checkOutsideBody is true. Content holding a semicolon,
      // such as "5; url=next.html", is treated as forwarding; content like "30", or no content at
      // all, is treated as periodic refresh.
      String content = (String)el.getAttributes().getAttribute(HTML.Attribute.CONTENT);
      if (content != null && content.indexOf(';') >= 0) {
        return createAutoForwardError(el);
      } else {
        return createPeriodicRefreshError(el);
      }
    } else if (tag == HTML.Tag.OBJECT || tag == HTML.Tag.APPLET) {
      // Every OBJECT or APPLET is reported, and none of its attributes are examined.
      return createMovementError(el);
    } else if (tag == HTML.Tag.IMG){
      // String.valueOf turns a missing src into "null", which matches neither suffix, so it gives
      // no error. The suffix test is case-sensitive, so "anim.GIF" is not flagged.
      String src = String.valueOf(el.getAttributes().getAttribute(HTML.Attribute.SRC));
      if (src.endsWith(".gif") || src.endsWith(".png")) {
        return createImageMovementErrors(el);
      }
    }

    // Other tags, and images with other extensions, end up here with no errors.
    return Collections.EMPTY_LIST;
  }

  Collection createImageMovementErrors(Element el) throws BadLocationException {
    // A Position is used instead of a plain offset because Swing moves it as text is inserted or
    // removed before the element. Both errors share it.
    Position position = el.getDocument().createPosition(el.getStartOffset());
    Collection errors = new ArrayList();
    errors.add(new AccessibilityError(4, 8, 64, 7, 1, Languages.getString(1255), Languages.getString(1256),
        "http://www.w3.org/TR/WCAG10-TECHS/#gl-movement", position, el));
    // The second error uses the shorter constructor, with the same localized string passed for
    // both of its message arguments.
    errors.add(new AccessibilityError(4, 'J', Languages.getString(1368),
                Languages.getString(1368), position, el));
    return errors;
  }

  Collection createMovementError(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());
    // Collections.singleton returns an immutable one-element collection, so callers must copy it
    // before adding to it.
    return Collections.singleton(new AccessibilityError(4, 8, 64, 7, 3, Languages.getString(1255), Languages.getString(1379),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-avoid-movement", position, el));
  }

  Collection createAutoForwardError(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());
    return Collections.singleton(new AccessibilityError(1, 16, 64, 7, 5, Languages.getString(1381), Languages.getString(1380),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-no-auto-forward", position, el));
  }

  Collection createPeriodicRefreshError(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());
    return Collections.singleton(new AccessibilityError(1, 16, 64, 7, 4, Languages.getString(1341), Languages.getString(1341),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-no-periodic-refresh", position, el));
  }

  /**
   * The script's content is never inspected, so every script is reported under three entries:
   * movement, periodic refresh and auto-forwarding.
   */
  Collection createScriptErrors(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());

    List errors = new ArrayList();

    errors.add(new AccessibilityError(4, 8, 64, 7, 3, Languages.getString(1255), Languages.getString(1379),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-avoid-movement", position, el));

    errors.add(new AccessibilityError(4, 16, 64, 7, 4, Languages.getString(1255), Languages.getString(1341),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-no-periodic-refresh", position, el));

    errors.add(new AccessibilityError(4, 16, 64, 7, 5, Languages.getString(1381), Languages.getString(1380),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-no-auto-forward", position, el));
    return errors;
  }

  /**
   * Builds the same pair shape as blink: a movement error plus the short-form error, with first
   * argument 1 where createImageMovementErrors passes 4.
   */
  Collection createMarqueeErrors(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());
    Collection errors = new ArrayList();
    errors.add(new AccessibilityError(1, 16, 64, 7, 3, Languages.getString(1255), Languages.getString(1379),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-avoid-movement", position, el));
    errors.add(new AccessibilityError(1, 'J', Languages.getString(1368),
            Languages.getString(1368), position, el));
    return errors;
  }

  Collection createBlinkErrors(Element el) throws BadLocationException {
    Position position = el.getDocument().createPosition(el.getStartOffset());
    Collection errors = new ArrayList();
    errors.add(new AccessibilityError(1, 16, 64, 7, 2, Languages.getString(1255),Languages.getString(1340),
            "http://www.w3.org/TR/WCAG10-TECHS/#tech-avoid-blinking", position, el));
    errors.add(new AccessibilityError(1, 'J', Languages.getString(1368),
                Languages.getString(1368), position, el));
    return errors;
  }

  /**
   * Each element is judged alone in checkElement, so there is nothing to report at the end of the
   * document.
   */
  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException {
    return Collections.EMPTY_LIST;
  }

  /**
   * The check reads no settings, so any configuration change leaves its behaviour as it is.
   */
  public void updateSettingsFromConfig(ConfigItem config) {
  }

  
}
