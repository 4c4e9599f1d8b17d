/*
 * Reports images, image inputs, applets, image-map areas and objects whose alt text is missing or
 * blank. checkElement picks a test by tag, and each failing test ends in createAltErrors, which
 * returns two AccessibilityError entries that share one Position. The only state is
 * emptyAltHandling, set by updateSettingsFromConfig; until that call it is null, so blank IMG alt
 * text is reported as type 1.
 */
package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.java2.editor.object.ObjectTagUtils;
import com.lorvoria.editlive.languages.Languages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

/**
 * Checks for missing <code>ALT</code> tags and tags which have empty values for the <code>ALT</code> attribute.
 *
 */
public class AltTagsCheck implements AccessibilityCheck {

  /**
   * How to report & treat empty <code>alt</code> attributes:
   * "warn", "none", or anything else to report them as errors.
   */
  private String emptyAltHandling;

  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException {
    HTML.Tag tag = ElementUtils.getTag(el);
    if (tag == HTML.Tag.IMG) {
      return checkImage(el);
    }
    else if (tag == HTML.Tag.INPUT && "image".equalsIgnoreCase(String.valueOf(el.getAttributes().getAttribute(HTML.Attribute.TYPE)))) {
      // Reached only for an INPUT whose TYPE is "image" in any letter case; String.valueOf turns
      // an absent TYPE into "null", so such an INPUT falls through to the empty list instead of
      // throwing.
      return checkAltAttribute(el);
    }
    else if (tag == HTML.Tag.APPLET) {
      return checkAltAttribute(el);
    }
    else if (tag == HTML.Tag.AREA) {
      return checkAltAttribute(el);
    }
    else if (tag == HTML.Tag.OBJECT) {
      return checkObjectAlt(el, encoding);
    }
    
    return Collections.EMPTY_LIST;
  }

  /**
   * Reads ALT from the property map that ObjectTagUtils builds for the element; absent or
   * whitespace-only text, such as " ", counts as missing.
   */
  private Collection checkObjectAlt(Element el, String encoding) throws BadLocationException {
    Map props = ObjectTagUtils.getObjectProperties(null, el, encoding);
    String content = (String)props.get(HTML.Attribute.ALT);
    if (content == null || content.trim().equals("")) {
      return missingAltErrors(el);
    } else {
      return Collections.EMPTY_LIST;
    }
  }

  private Collection checkAltAttribute(Element el) throws BadLocationException {
    Object alt = el.getAttributes().getAttribute(HTML.Attribute.ALT);
    // Only an absent ALT or exactly "" fails here; the value is not trimmed and emptyAltHandling
    // is not consulted.
    if (alt == null || alt.equals("")) {
      return missingAltErrors(el);
    }
    return Collections.EMPTY_LIST;
  }

  /**
   * With no ALT, a non-empty longdesc (read by a plain string key) is accepted instead; an ALT
   * that is blank after trimming goes to checkEmptyAlt. So alt absent with longdesc="x" passes,
   * while alt="  " is judged by emptyAltHandling even if longdesc is set.
   */
  Collection checkImage(Element el) throws BadLocationException {
    Object alt = el.getAttributes().getAttribute(HTML.Attribute.ALT);
    Object longdesc = el.getAttributes().getAttribute("longdesc");

    if (alt == null && (longdesc == null || longdesc.equals(""))) {
      return missingAltErrors(el);
    }

    if (alt != null && alt.toString().trim().equals("")) {
      return checkEmptyAlt(el);
    }

    return Collections.EMPTY_LIST;
  }

  /**
   * Matches ignoring case: "none" reports nothing, "warn" gives the pair as type 2, and anything
   * else, null included, goes through missingAltErrors.
   */
  private Collection checkEmptyAlt(Element el) throws BadLocationException {
    if ("none".equalsIgnoreCase(emptyAltHandling)) {
      return Collections.EMPTY_LIST;
    }
    else if ("warn".equalsIgnoreCase(emptyAltHandling)) {
      return createAltErrors(el, 2);
    }
    else {
      return missingAltErrors(el);
    }
  }

  Collection missingAltErrors(Element el) throws BadLocationException {
    final int errorType ;
    // This comparison is case-sensitive, so only exactly "warn" gives type 2 here; "WARN" or null
    // gives type 1.
    if ("warn".equals(emptyAltHandling)) {
      // label this as a WARNING instead
      errorType = 2;
    } else {
      errorType = 1;
    }

    return createAltErrors(el, errorType);
  }

  private Collection createAltErrors(Element el, int errorType) throws BadLocationException {
    // A Swing Position follows later edits to the document, so both entries keep pointing at the
    // element's start as the text changes.
    Position position = el.getDocument().createPosition(el.getStartOffset());
    AccessibilityError wcag = new AccessibilityError(
        errorType,
        8, 64,
        1, 1,
        Languages.getString(1245),
        Languages.getString(1246),
        "http://www.w3.org/TR/WCAG10-TECHS/#gl-provide-equivalents", position, el);
    AccessibilityError s508 = new AccessibilityError(
        errorType,
        'A',
        Languages.getString(1363), Languages.getString(1363),
        position, el);

    final List list = new ArrayList(2);
    list.add(wcag); list.add(s508);
    return list;
  }

  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException {
    return Collections.EMPTY_LIST;
  }

  public void updateSettingsFromConfig(ConfigItem config) {
    emptyAltHandling = config.getSettingFromFirstChildItem("accessibilityChecks", "emptyImageAlt");
  }
  
  
  public String getDefinedAltHandling(){
  	return this.emptyAltHandling; 
  }
}
