/*
 * Holds the state behind the div properties dialog as Swing models: a toggle for whether a width
 * is set, a numeric document for the width, two grouped toggles for the width unit, a document for
 * the id and a combo model for float alignment. The constructor loads these from an attribute map,
 * and the dialog binds its components to them. getSettings turns their current state back into a
 * map with the same keys. The width text field is registered after construction so the model can
 * enable or disable it together with the unit toggles.
 */
package com.lorvoria.editlive.java2.editor.div;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.WholeNumberDocument;
import com.lorvoria.editlive.languages.Languages;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * Data model for section properties dialog.
 */
public class DivPropertiesDialogModel {
   private static final Log log = LogFactory.getLog(DivPropertiesDialogModel.class);
   /**
    * Index 0 is the choice with no float value; index 1 maps to "left" and index 2 to "right",
    * both in populate and in getSettings.
    */
   final static String[] alignmentOptions = new String[] {
      Languages.getString(51),
      Languages.getString(97),
      Languages.getString(214)
   };

   private ButtonModel widthModel = new JToggleButton.ToggleButtonModel();
   private Document widthDocument = new WholeNumberDocument();

   private ButtonModel heightPercentModel = new JToggleButton.ToggleButtonModel();
   private ButtonModel heightPixelsModel = new JToggleButton.ToggleButtonModel();

   private Document idDocument = new PlainDocument();

   private ComboBoxModel alignmentModel = new DefaultComboBoxModel(alignmentOptions);

   /**
    * Null until registerWidthField is called, which happens after the constructor has already run
    * populate.
    */
   private JTextComponent widthField;

   public DivPropertiesDialogModel(Map map) {
      initButtonGroups();
      populate(map);
   }

   private void initButtonGroups() {
      // The listener runs on every change event of the toggle, not only on selection changes, and
      // each time derives the enabled state from the current selection.
      widthModel.addChangeListener(new ChangeListener() {
         public void stateChanged(ChangeEvent e) {
            setSizeEnabled(widthModel.isSelected());
         }
      });
      
      // One group makes the unit models exclusive: selecting pixels deselects percent, and the
      // other way round.
      ButtonGroup heightButtonGroup = new ButtonGroup();
      heightPercentModel.setGroup(heightButtonGroup);
      heightPixelsModel.setGroup(heightButtonGroup);
   }

   /**
    * Fills the model from the section properties.
    */
   private void populate(Map map) {
      // populate width
      if (map.containsKey(CSS.Attribute.WIDTH)) {
         widthModel.setSelected(true);
         String widthText = (String)map.get(CSS.Attribute.WIDTH);
         // The unit suffix is stripped before the number goes into the document. For example,
         // "50%" selects percent and leaves "50", and "120px" selects pixels and leaves "120". Any
         // other text keeps its whole value and defaults to pixels.
         if (widthText.endsWith("px")) {
            heightPixelsModel.setSelected(true);
            widthText = widthText.substring(0, widthText.length() - "px".length());
         } else if (widthText.endsWith("%")) {
            heightPercentModel.setSelected(true);
            widthText = widthText.substring(0, widthText.length() - "%".length());
         } else {
            heightPixelsModel.setSelected(true);
         }
         setDocumentText(widthDocument, widthText);
      } else {
         // Setting an already unselected toggle to false fires no change event, so the unit
         // toggles are disabled explicitly here; pixels is still preselected as the default unit.
         widthModel.setSelected(false);
         setSizeEnabled(false);
         heightPixelsModel.setSelected(true);
      }
      
      // populate id
      if (map.containsKey(HTML.Attribute.ID)) {
         setDocumentText(idDocument, (String)map.get(HTML.Attribute.ID));
      }
      
      // populate float
      if (map.containsKey(CSS.Attribute.FLOAT)) {
         String floatModel = (String)map.get(CSS.Attribute.FLOAT);
         // Lowercasing lets "Right" or "LEFT" match too; any other float value leaves the combo at
         // its default selection.
         floatModel = floatModel.toLowerCase();
         if ("right".equals(floatModel)) {
            alignmentModel.setSelectedItem(alignmentOptions[2]);
         } else if ("left".equals(floatModel)) {
            alignmentModel.setSelectedItem(alignmentOptions[1]);
         }
      }
   }

   /**
    * Collects attributes for section element.
    */
   public Map getSettings() {
      Map map = new HashMap();

      // store width
      if (widthModel.isSelected()) {
         // Pixels is the unit unless the pixel toggle is unselected; for example, text "50" with
         // percent selected gives "50%".
         String units = heightPixelsModel.isSelected() ? "px" : "%";
         try {
            map.put(CSS.Attribute.WIDTH, getWidthText() + units);
         } catch (BadLocationException e) {
            log.error("Unable to store section width in document", e);
         }
      }

      // store alignment
      String alignment = (String)alignmentModel.getSelectedItem();
      // Index 0 adds no float key, which makes saveDivProperties list float for removal.
      if (alignment.equals(alignmentOptions[1])) {
         map.put(CSS.Attribute.FLOAT, "left");
      } else if (alignment.equals(alignmentOptions[2])) {
         map.put(CSS.Attribute.FLOAT, "right");
      }

      // store id
      try {
         String id = getIdText();
         // An empty id adds no key at all rather than an empty value.
         if (id.length() > 0) {
            map.put(HTML.Attribute.ID, id);
         }
      } catch (BadLocationException e) {
         log.debug("Unable to store section id in document", e);
      }

      return map;
   }
   
   /** 
    * Enables or disables fields related to the section width setting.
    */
   private void setSizeEnabled(boolean enabled) {
      heightPercentModel.setEnabled(enabled);
      heightPixelsModel.setEnabled(enabled);
      // The null check is needed because populate calls this before any field is registered.
      if (widthField != null) {
         widthField.setEnabled(enabled);
      }
   }
   
   /**
    * Inserts string into document.
    */
   private void setDocumentText(Document doc, String value) {
      try {
         doc.remove(0, doc.getLength());
         doc.insertString(0, value, SimpleAttributeSet.EMPTY);
      } catch (Exception e) {
         log.warn("Unable to parse width: " + value, e);
      }
   }
   
   String getWidthText() throws BadLocationException {
      return widthDocument.getText(0, widthDocument.getLength());
   }
   
   String getIdText() throws BadLocationException {
      return idDocument.getText(0, idDocument.getLength());
   }

   public ComboBoxModel getAlignmentModel() {
      return alignmentModel;
   }

   public ButtonModel getWidthModel() {
      return widthModel;
   }

   public Document getWidthDocument() {
      return widthDocument;
   }

   public ButtonModel getHeightPercentModel() {
      return heightPercentModel;
   }

   public ButtonModel getHeightPixelsModel() {
      return heightPixelsModel;
   }

   public Document getIdDocument() {
      return idDocument;
   }

   public void registerWidthField(JTextComponent field) {
      widthField = field;
      // Syncs the field with the width toggle at registration, since earlier changes could not
      // reach the field.
      widthField.setEnabled(widthModel.isSelected());
   }
}
