/*
 * Builds the Swing dialog for a div's alignment, width and id. Each control is backed by a model
 * object from DivPropertiesDialogModel, so edits go straight into the model and the dialog holds
 * no values of its own. Construction creates the components, lays them out on one GridBagLayout,
 * then packs and positions the window. Both constructors run the same initialisation; they differ
 * only in the owner type.
 */
package com.lorvoria.editlive.java2.editor.div;

import com.lorvoria.editlive.java2.editor.ui.OkCancelDialogBase;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * Dialog that allows author to set section properties: width, float and id attribute.
 */
public class DivPropertiesDialog extends OkCancelDialogBase {
   JLabel alignmentHeader;
   JLabel alignmentLabel;
   JComboBox alignmentCombo;
   JCheckBox widthCheckBox;
   JTextField widthField;
   JRadioButton heightPixelsRadio;
   JRadioButton heightPercentRadio;
   JLabel heightHeader;
   JLabel idLabel;
   JTextField idField;

   private JPanel bottomPanel;

   public DivPropertiesDialog(Dialog parent, DivPropertiesDialogModel model) {
      super(parent);
      initDialog(model);
   }

   public DivPropertiesDialog(Frame owner, DivPropertiesDialogModel model) {
      super(owner);
      initDialog(model);
   }

   /**
    * Components must exist before layoutComponents adds them, and pack must follow the layout so
    * the window size fits the laid-out content.
    */
   private void initDialog(DivPropertiesDialogModel model) {
      initComponents(model);
      layoutComponents();

      pack();
      UIUtils.positionDialog(this);
   }

   private void initComponents(DivPropertiesDialogModel model) {
      setTitle(Languages.getString(1546));

      // alignment
      alignmentHeader = new JLabel(Languages.getString(96));
      alignmentLabel = new JLabel(Languages.getString(15));

      alignmentCombo = new JComboBox();
      alignmentCombo.setEditable(false);
      alignmentCombo.setName("_cmbAlignment"); //$NON-NLS-1$
      // The combo shares the model's alignment model. The selection the model derives from the
      // div's float shows here, and the choice made here is what getSettings reads.
      alignmentCombo.setModel(model.getAlignmentModel());

      // width
      widthCheckBox = new JCheckBox(Languages.getString(230));
      widthCheckBox.setName("_chkSpecifyWidth"); //$NON-NLS-1$
      widthCheckBox.setModel(model.getWidthModel());

      widthField = JComponentFactory.createTextField(5);
      widthField.setHorizontalAlignment(JTextField.LEADING);
      widthField.setName("_widthField"); //$NON-NLS-1$
      // Setting the model's document replaces the field's own, so typed text lands in the model.
      // registerWidthField then lets the model enable or disable this field whenever the width
      // checkbox changes.
      widthField.setDocument(model.getWidthDocument());
      model.registerWidthField(widthField);

      // Despite their names, these two radios choose the unit of the width, pixels or percent; the
      // model puts their button models in one group.
      heightPixelsRadio = new JRadioButton(Languages.getString(87));
      heightPixelsRadio.setName("_heightInPixels"); //$NON-NLS-1$
      heightPixelsRadio.setModel(model.getHeightPixelsModel());

      heightPercentRadio = new JRadioButton(Languages.getString(86));
      heightPercentRadio.setName("_heightInPercent"); //$NON-NLS-1$
      heightPercentRadio.setModel(model.getHeightPercentModel());

      heightHeader = new JLabel(Languages.getString(1458));

      // id
      idLabel = new JLabel(Languages.getString(1547));

      idField = JComponentFactory.createTextField();
      idField.setHorizontalAlignment(JTextField.LEADING);
      idField.setName("_idField"); //$NON-NLS-1$
      // The id field edits the model's id document; an empty id is left out of the settings.
      idField.setDocument(model.getIdDocument());

      // ok & cancel buttons
      bottomPanel = createButtonPanel();
   }

   private void layoutComponents() {
      // A single GridBagConstraints is reused for every add, so each field that is set stays in
      // force for all later components until it is changed again.
      getContentPane().setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();

      gbc.anchor = GridBagConstraints.LINE_END;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets.top = 20;
      gbc.insets.left = 20;
      gbc.insets.right = 6;
      getContentPane().add(alignmentHeader, gbc);
      // REMAINDER ends the row, so the separator fills the rest of the header row beside the
      // alignment header.
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weightx = 1;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.insets.left = 0;
      gbc.insets.right = 20;
      getContentPane().add(new JSeparator(), gbc);

      gbc.gridwidth = 1;
      gbc.weightx = 0;
      gbc.insets.top = 14;
      gbc.insets.left = 20;
      gbc.insets.right = 6;
      getContentPane().add(alignmentLabel, gbc);
      gbc.weightx = 1;
      gbc.insets.left = 0;
      gbc.insets.right = 0;
      getContentPane().add(alignmentCombo, gbc);

      // The width checkbox ends the same row as the alignment label and combo, because those two
      // use gridwidth 1 and the checkbox uses REMAINDER.
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weightx = 0;
      gbc.insets.left = 20;
      gbc.insets.right = 20;
      getContentPane().add(widthCheckBox, gbc);

      gbc.gridwidth = 1;
      gbc.insets.top = 0;
      gbc.insets.right = 0;
      // Two empty labels fill the first grid cells of this row, so the width field sits to their
      // right rather than at the left edge.
      getContentPane().add(new JLabel(), gbc);
      gbc.fill = GridBagConstraints.NONE;
      gbc.insets.left = 0;
      getContentPane().add(new JLabel(), gbc);
      // gridheight 2 gives the width field two rows, matching the two unit radios placed next.
      gbc.gridheight = 2;
      gbc.anchor = GridBagConstraints.LINE_END;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets.left = 20;
      getContentPane().add(widthField, gbc);

      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.gridheight = 1;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.insets.left = 6;
      gbc.insets.right = 20;
      getContentPane().add(heightPixelsRadio, gbc);
      gbc.insets.top = 6;
      getContentPane().add(heightPercentRadio, gbc);

      gbc.gridwidth = 1;
      gbc.anchor = GridBagConstraints.LINE_END;
      gbc.insets.top = 14;
      gbc.insets.left = 20;
      gbc.insets.right = 6;
      getContentPane().add(heightHeader, gbc);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weightx = 1;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.insets.left = 0;
      gbc.insets.right = 20;
      getContentPane().add(new JSeparator(), gbc);

      gbc.gridwidth = 1;
      gbc.weightx = 0;
      gbc.anchor = GridBagConstraints.LINE_END;
      gbc.insets.left = 20;
      gbc.insets.right = 0;
      getContentPane().add(idLabel, gbc);
      // The id field spans two columns, and the empty label added after it ends the row.
      gbc.gridwidth = 2;
      gbc.anchor = GridBagConstraints.LINE_END;
      gbc.insets.left = 0;
      getContentPane().add(idField, gbc);

      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.insets.right = 20;
      getContentPane().add(new JLabel(), gbc);

      gbc.anchor = GridBagConstraints.LINE_END;
      gbc.insets.left = 20;
      // The bottom margin is set only here, so it applies to the button panel alone, the last
      // component added.
      gbc.insets.bottom = 20;
      getContentPane().add(bottomPanel, gbc);
   }
}
