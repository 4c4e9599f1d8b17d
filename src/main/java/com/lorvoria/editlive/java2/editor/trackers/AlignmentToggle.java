/*
 * Works out the text alignment at the caret and reports it as one TextEvent whose code is 16 to
 * 19, as listed above getUpdateEvent. The paragraph's own attributes are checked first. Only when
 * they give no alignment is the element chain above the selection start searched through the style
 * sheet.
 */
package com.lorvoria.editlive.java2.editor.trackers;

import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.HTMLPane;

import java.util.Collection;
import java.util.Collections;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class AlignmentToggle implements Toggle {

  // Event codes: 16 undefined, 17 left, 18 center, 19 right
  public Collection getUpdateEvent(HTMLPane pane) {
    int event = alignmentFromParagraph(pane);

    // A value of 16 means the paragraph names no recognised alignment, so the selection's
    // ancestors decide.
    if (event == 16) {
      event = alignmentFromSelection(pane);
    }

    return Collections.singleton(new TextEvent(this, event, null, -1));
  }

  protected int alignmentFromParagraph(HTMLPane htmlPane) {
    AttributeSet attr = htmlPane.getParagraphAttributes();
    int returnValue = 16;
    returnValue = alignmentFromAttributes(attr);
    return returnValue;
  }

  private int alignmentFromSelection(HTMLPane htmlPane) {
    LorvoriaHTMLDocument htmlDoc = htmlPane.getLorvoriaDocument();
    int returnValue = 16;
    // Walks from the character element at the selection start up to the root, and stops at the
    // first element whose style attributes give left, center or right.
    for (Element eCurrentElement = htmlDoc.getCharacterElement(htmlPane.getSelectionStart()); eCurrentElement != null; eCurrentElement = eCurrentElement
            .getParentElement()) {
      LorvoriaStyleSheet styleSheet = (LorvoriaStyleSheet) htmlDoc.getStyleSheet();
      AttributeSet attr = styleSheet.getStyleAttributesFor(eCurrentElement);
      returnValue = alignmentFromAttributes(attr);
      if (returnValue != 16) {
        break;
      }
    }
    return returnValue;
  }

  private int alignmentFromAttributes(AttributeSet attr) {
    Object align = attr.getAttribute(CSS.Attribute.TEXT_ALIGN);
    // The CSS text-align property wins over the HTML align attribute when both are set.
    if (align == null) {
      align = attr.getAttribute(HTML.Attribute.ALIGN);
    }
    if (align != null) {
      return alignmentFromValue(align);
    }
    return 16;
  }

  private int alignmentFromValue(Object align) {
    int returnValue;
    // Compares by toString, so any value other than left, center or right, such as justify, gives
    // 16.
    if ("left".equals(align.toString())) {
      returnValue = 17;
    } else if ("center".equals(align.toString())) {
      returnValue = 18;
    } else if ("right".equals(align.toString())) {
      returnValue = 19;
    } else {
      returnValue = 16;
    }
    return returnValue;
  }

  /**
   * Keeps no state between calls, so there is nothing to reset.
   */
  public void invalidateState() {

  }
}
