/*
 * Reads and writes the supported attributes of a horizontal rule that is the caret's only selected
 * element, and inserts new rules. getHRElement is the gate: getHRProperties, setHRProperties and
 * showHRPropertiesDialog all go through it and throw when it returns null. showHRPropertiesDialog
 * ties the pieces together. It reads the attributes, loads them into an HRProperties dialog and,
 * on OK, writes the dialog's map back through the DocumentModifier. Reading and writing are both
 * filtered by the fixed key list from getSupportedProperties.
 */
package com.lorvoria.editlive.java2.editor.hr;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.StyleSheet;

/**
 * Utilities relating to HR elements.
 */
public class HRUtils {

  /** Not instantiable */
  private HRUtils() {}

  public static void hrAction (EditorEventBroadcaster edCommand,
                               EPane epane, HTMLPane htmlPane)
  {
    // Inserts a rule by broadcasting a TextEvent carrying the markup "<hr />" rather than by
    // editing the document directly.
    edCommand.broadcastEditorEvent(new TextEvent(epane,
                                                 82,
                                                 "<hr />",
                                                 2));
  }

  /**
   * Is the current selection any kind of HR.
   */
  public static boolean isHR (HTMLPane epane) {
    return (getHRElement(epane) != null);
  }

  /**
   * Iff the current selection contains a single HR element, return
   * that HR element. If the current selection contains more than one
   * HR, or other elements, then returns null.
   */
  public static Element getHRElement(HTMLPane htmlPane) {
    ECaret caret = (ECaret)htmlPane.getCaret();
    List sel = caret.getSelectedElements();

    // Only a selection of exactly one Element qualifies. Two rules, a rule plus text, or an empty
    // selection all yield null.
    if (sel.size() == 1 && sel.get(0) instanceof Element) {
      Element hr = (Element)sel.get(0);
      AttributeSet attrs = hr.getAttributes();
      if (attrs != null) {
        Object nameAtt = attrs.getAttribute(AttributeSet.NameAttribute);
        // Compares by identity against the HTML.Tag.HR constant.
        if (nameAtt == HTML.Tag.HR) {
          return hr;
        }
      }
    }
    return null;
  }

  /**
   * @return A map of the supported attributes of the selected HR.
   */
  public static Map getHRProperties (HTMLPane epane) {
    // Fails before any attribute is read, so the getHRElement call below never returns null here.
    if (!isHR(epane)) {
      String msg = "Current selection is not a HR.";
      throw new IllegalStateException(msg);
    }

    Collection supportedProps = getSupportedProperties();
    Map props = new HashMap();

    AttributeSet attrs = getHRElement(epane).getAttributes();
    // Copies only the five supported keys and skips those without a value, so the map never holds
    // null values.
    for (Iterator i = supportedProps.iterator (); i.hasNext();) {
      Object key = i.next ();
      Object value = attrs.getAttribute (key);
      if (value != null) {
        props.put (key, value);
      }
    }
    return props;
  }

  public static void setHRProperties(DocumentModifier modifier,
																		 HTMLPane epane,
																		 Map props){
    LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument)epane.getDocument ();

    Element hr = getHRElement(epane);
    if (hr == null) {
      String msg = "Current selection is not a HR.";
      throw new IllegalArgumentException(msg);
    }

    // set properties
    MutableAttributeSet attrs = new SimpleAttributeSet();
    Collection supportedProps = getSupportedProperties();
    StyleSheet ss = doc.getStyleSheet();

    // Keys outside the supported list are ignored, as are supported keys mapped to null. Each kept
    // pair goes into the new set and is also passed to the document's StyleSheet.addAttribute for
    // that same set.
    for (Iterator i = supportedProps.iterator (); i.hasNext();) {
      Object key = i.next ();
      Object value = props.get (key);
      if (value != null) {
        attrs.addAttribute (key, value);
        ss.addAttribute (attrs, key, value);
      }
    }

	// The full supported key list is passed alongside the new set, including keys that were not
	// put into it.
	modifier.setElementAttributes(hr, attrs, supportedProps);
  }


  // Utilities
  ///////////////////////////////////////

  /** @return The properties we are interested in */
  protected static Collection getSupportedProperties() {
      // Returns a new fixed-size list on each call. This order is the order in which keys are read
      // and written.
      return Arrays.asList (
        new Object[] {CSS.Attribute.TEXT_ALIGN,
                      HTML.Attribute.ALIGN,
                      HTML.Attribute.SIZE,
                      HTML.Attribute.WIDTH,
						HTML.Attribute.COLOR
					});
  }

  public static void showHRPropertiesDialog(DocumentModifier modifier,
											HTMLPane epane,
											EditorCommandHandler edCommand) {
    // Throws IllegalStateException before any dialog is built if the selection is not a single
    // rule.
    Map props = HRUtils.getHRProperties (epane);

		Frame parent = JOptionPane.getFrameForComponent (epane);

		HRProperties dialog = new HRProperties(parent, edCommand);
		dialog.setState (props);
		dialog.setVisible(true); // show (and wait ...)
		// The document is changed only when the dialog reports OK; otherwise the rule is left
		// untouched.
		if (dialog.isOk ()) {
		  HRUtils.setHRProperties(modifier, epane, dialog.getUpdatedProperties ());
		}
	}


 }
