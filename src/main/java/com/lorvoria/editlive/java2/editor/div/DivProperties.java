/*
 * Opens a properties dialog for the div around the caret or the current element selection, and
 * writes the user's choices back to that div. showDivPropertiesDialog finds the div and copies its
 * width, float and id attributes into a map. It builds a DivPropertiesDialogModel from that map
 * and registers a save listener that turns the model's settings back into attributes. The same
 * three attributes are read and written, so each one is either set from the dialog or listed for
 * removal.
 */
package com.lorvoria.editlive.java2.editor.div;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class DivProperties {
   private static final Log log = LogFactory.getLog(DivProperties.class);

   /**
    * Displays and processes section properties dialog.
    */
   public static void showDivPropertiesDialog(HTMLPane view, DocumentModifier docMod) {
      Window dialogParent = UIUtils.getWindowForComponent(view);
      // div and model are final because the anonymous save listener below captures them.
      final Element div = findDivElement(view);
      if (div == null) {
         log.error("Unable to find div for properties dialog");
         return;
      }

      final DivPropertiesDialogModel model = new DivPropertiesDialogModel(collectDivProperties(view, div));

      final DivPropertiesDialog sectionDialog;
      // The constructor is chosen to match the owner window's type, so the dialog is owned by the
      // window that holds the view.
      if (dialogParent instanceof Dialog) {
         sectionDialog = new DivPropertiesDialog((Dialog)dialogParent, model);
      } else {
         sectionDialog = new DivPropertiesDialog((Frame)dialogParent, model);         
      }

      sectionDialog.addDialogSaveListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // The element written here is the div found before the dialog opened, not one looked
            // up again at save time.
            saveDivProperties(docMod, model, div);
         }
      });
      sectionDialog.setVisible(true);
   }

   /**
    * Collects supported properties for the section.
    */
   private static Map collectDivProperties(HTMLPane view, Element div) {
      Map map = new HashMap();
      // Only attributes present on the div go into the map; an absent attribute leaves its key
      // out, and the model reads a missing key as "not set".
      if (div != null) {
         AttributeSet attrs = div.getAttributes();
         copyAttribute(map, attrs, CSS.Attribute.WIDTH);
         copyAttribute(map, attrs, CSS.Attribute.FLOAT);
         copyAttribute(map, attrs, HTML.Attribute.ID);
      }  
      return map;
   }

   /**
    * Finds the section enclosing the insertion point or the current element selection.
    */
   static Element findDivElement(HTMLPane view) {
      ECaret caret = view.getECaret();
      Element startElem;
      // In element selection mode the last selected element is the starting point; otherwise it is
      // the paragraph at the caret position. The DIV ancestor search starts from there, and the
      // caller treats null as no enclosing div.
      if (caret.isElementSelectionMode()) {
         List sel = caret.getSelectedElements();
         startElem = (Element) sel.get(sel.size() - 1);
      } else {
         LorvoriaHTMLDocument doc = view.getLorvoriaDocument();
         startElem = doc.getParagraphElement(view.getCaretPosition());
      }      
      return ElementUtils.getAncestorWithTag(HTML.Tag.DIV, startElem);
   }

   /**
    * Copies supported attributes to batch.
    */
   private static void copyAttribute(Map map, AttributeSet attrs, Object attr) {
      // isDefined looks only at this set and not at its resolving parents, so inherited values are
      // not copied.
      if (attrs.isDefined(attr))
         map.put(attr, attrs.getAttribute(attr));
   }

   /**
    * Applies the attributes set by the user to the section.
    */
   private static void saveDivProperties(DocumentModifier docMod, DivPropertiesDialogModel model,
                                         Element e) {
      Map settings = model.getSettings();
      SimpleAttributeSet add = new SimpleAttributeSet();
      // Attributes missing from the settings go here, for example an unchecked width or an empty
      // id, so clearing a field in the dialog removes that attribute from the div.
      List remove = new LinkedList();
      
      applyAttribute(CSS.Attribute.WIDTH, settings, add, remove);
      applyAttribute(CSS.Attribute.FLOAT, settings, add, remove);
      applyAttribute(HTML.Attribute.ID, settings, add, remove);
      docMod.setElementAttributes(e, add, remove);
   }

   /**
    * Each attribute lands in exactly one list: a key present in settings is added with its value,
    * and any other key is listed for removal.
    */
   private static void applyAttribute(Object attr, Map settings, SimpleAttributeSet add, List remove) {
      if (settings.containsKey(attr))
         add.addAttribute(attr, settings.get(attr));
      else
         remove.add(attr);
   }
}
