/*
 * Dialog that asks whether to insert table rows or columns, how many, and on which side of the
 * current position. Clicking Rows or Columns swaps the count label, the count field's accessible
 * name and the two position captions, but keeps whichever position radio is selected. OK and
 * Cancel store the outcome in option and dispose the dialog. The getters read live component
 * state, so they still answer after dispose; only getOption tells whether the user confirmed.
 */
package com.lorvoria.editlive.java2.editor.table;

import com.lorvoria.editlive.common.WholeNumberDocument;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.AccessibilityUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

public class InsertRowColDialog extends JDialog implements ActionListener {

	GridBagLayout layout = new GridBagLayout();

	JRadioButton rowsRadio = new JRadioButton();
	JRadioButton columnsRadio = new JRadioButton();
	/**
	 * Starts with the rows caption because rowsRadio is selected by default; both must change
	 * together.
	 */
	JLabel numberLabel = new JLabel(Languages.getString(119));
	JTextField numberField = JComponentFactory.createTextField(numberLabel);
	/**
	 * Installed as the count field's document during layout, replacing the field's default
	 * document.
	 */
	WholeNumberDocument numberDocument = new WholeNumberDocument();
	JLabel promptLabel = new JLabel();
	JRadioButton radioTop = new JRadioButton();
	JRadioButton radioBottom = new JRadioButton();
	JButton okButton = new JButton();
	JButton cancelButton = new JButton();
	JSeparator topSeparator = new JSeparator();
	JSeparator bottomSeparator = new JSeparator();

	ButtonGroup orientationGroup = new ButtonGroup();
	ButtonGroup positionGroup = new ButtonGroup();

	/**
	 * Fixed label size wide enough for both the rows and columns captions, so switching between
	 * them does not resize the dialog.
	 */
	Dimension prefSize;
	/**
	 * Starts as CANCEL_OPTION, so closing the window without pressing a button still reads as
	 * cancelled.
	 */
	int option = JOptionPane.CANCEL_OPTION;

	public InsertRowColDialog(JTextPane htmlPane) {
		super(JOptionPane.getFrameForComponent(htmlPane), !UIUtils.testingMode);

		try {
			buildLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void buildLayout() throws Exception {
		this.setModal(true);
		this.setResizable(false);
		this.setTitle(Languages.getString(92));

		rowsRadio.setText(Languages.getString(215));
		// The default selection must agree with the initial label text and the top/bottom captions
		// set below.
		rowsRadio.setSelected(true);
		rowsRadio.setActionCommand("rowsAction");
		rowsRadio.addActionListener(this);

		this.getContentPane().setLayout(layout);

		columnsRadio.setText(Languages.getString(267));
		columnsRadio.setActionCommand("colsAction");
		columnsRadio.addActionListener(this);

		orientationGroup.add(rowsRadio);
		orientationGroup.add(columnsRadio);

		numberLabel.setText(Languages.getString(118));
		// Each caption is measured in turn and the wider one is kept, with the first caption's
		// height. For example, widths of 60 and 72 pixels give a preferred width of 72.
		prefSize = numberLabel.getPreferredSize();
		numberLabel.setText(Languages.getString(119));
		prefSize = new Dimension((int) Math.max(prefSize.getWidth(), numberLabel.getPreferredSize().getWidth()), (int) prefSize.getHeight());
		numberLabel.setPreferredSize(prefSize);

		numberField.setHorizontalAlignment(SwingConstants.TRAILING);
		numberField.setDocument(numberDocument);
		// The text is set after setDocument because installing a new document discards the field's
		// existing content.
		numberField.setText("1");

		promptLabel.setText(Languages.getString(106));

		radioTop.setText(Languages.getString(13));
		radioTop.setSelected(true);

		radioBottom.setText(Languages.getString(21));

		positionGroup.add(radioTop);
		positionGroup.add(radioBottom);

		okButton.setText(Languages.getString(200));
		okButton.setActionCommand("okAction");
		okButton.addActionListener(this);

		cancelButton.setText(Languages.getString(29));
		cancelButton.setActionCommand("cancelAction");
		cancelButton.addActionListener(this);

		UIUtils.registerEscape(this, this);

		UIUtils.setButtonPrefSize(cancelButton, okButton);
		JPanel buttons = new JPanel();

		okButton.setDefaultCapable(true);
		// Enter activates OK.
		this.getRootPane().setDefaultButton(okButton);

		getContentPane().setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();

		// Each orientation radio spans two grid cells.
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.HORIZONTAL; 

		gbc.insets.top = 20;
		gbc.insets.left = 20;
		getContentPane().add(rowsRadio, gbc);

		gbc.insets.left = 14;
		gbc.insets.right = 20;
		getContentPane().add(columnsRadio, gbc);

		// A gridx of 0 starts a new grid row.
		gbc.gridx = 0;
		gbc.insets.top = 8;
		gbc.insets.left = 20;
		gbc.insets.right = 0;
		getContentPane().add(numberLabel, gbc);

		gbc.gridx = 2;
		// REMAINDER makes the field end its row.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets.left = 0;
		gbc.insets.right = 20;
		getContentPane().add(numberField, gbc);

		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.gridwidth = 1;
		gbc.insets.top = 14;
		gbc.insets.left = 20;
		gbc.insets.right = 0;
		getContentPane().add(promptLabel, gbc);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets.left = 0;
		gbc.insets.right = 20;
		getContentPane().add(topSeparator, gbc);

		// gridwidth is still REMAINDER here, so radioTop ends its row and radioBottom sits on the
		// row below it.
		gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets.left = 20;
		getContentPane().add(radioTop, gbc);

		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.insets.top = 6;
		getContentPane().add(radioBottom, gbc);

		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets.top = 14;
		getContentPane().add(bottomSeparator, gbc);

		// The button order is reversed when the mrj.version system property is present: Cancel
		// comes first and OK second.
		if (System.getProperty("mrj.version") != null) {
			buttons.add(cancelButton);
			buttons.add(Box.createHorizontalStrut(6));
			buttons.add(okButton);

		} else {
			buttons.add(okButton);
			buttons.add(Box.createHorizontalStrut(6));
			buttons.add(cancelButton);
		}

		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.LINE_END;
		gbc.fill = GridBagConstraints.NONE;
		// The bottom inset is set only for this last row, which gives the dialog its lower margin.
		gbc.insets.bottom = 20;
		gbc.insets.right = 20;
		getContentPane().add(buttons, gbc);

		pack();
		UIUtils.positionDialog(this);
		setNames();
	}

	public void setNames(){
		rowsRadio.setName("rowsRadio");
		columnsRadio.setName("columnsRadio");
		numberField.setName("numberField");
		radioTop.setName("radioTop");
		radioBottom.setName("radioBottom");
		okButton.setName("jbtnOk");
		cancelButton.setName("jbtnCancel");
	}

	public void actionPerformed(ActionEvent e) {
		// A missing action command is handled the same way as Cancel.
		if (e.getActionCommand() == null || e.getActionCommand().equals("cancelAction")) {
			option = JOptionPane.CANCEL_OPTION;
			dispose();

		} else if (e.getActionCommand().equals("rowsAction")) {
			// rows selected
			String lblNumText = Languages.getString(119);
			// The accessible name is updated together with the visible label so they stay
			// identical.
			numberLabel.setText(lblNumText);
			AccessibilityUtils.setAccessibleName(numberField, lblNumText);

			radioTop.setText(Languages.getString(13));
			radioBottom.setText(Languages.getString(21));

		} else if (e.getActionCommand().equals("colsAction")) {
			// cols selected
			String lblNumText = Languages.getString(118);   
			numberLabel.setText(lblNumText);
			AccessibilityUtils.setAccessibleName(numberField, lblNumText);   

			// Only the captions change. The selected radio is kept, so getInsertLocation reads the
			// same buttons in both modes.
			radioTop.setText(Languages.getString(98));
			radioBottom.setText(Languages.getString(270));

		} else if (e.getActionCommand().equals("okAction")) {
			option = JOptionPane.OK_OPTION;
			dispose();
		}
	}

	public int getOption() {
		return option;
	}

	/**
	 * Returns 0 for rows and 1 for columns.
	 */
	public int getInsertType() {
		int retValue = 0;
		if (columnsRadio.isSelected()) {
			retValue = 1;
		}

		return retValue;
	}

	/**
	 * In every branch the result is 1 exactly when radioBottom is selected. Columns with top gives
	 * 0 explicitly, and rows with top falls through to the initial 0.
	 */
	public int getInsertLocation() {
		int retValue = 0;
		// Rows don't have left / right, but the behavior
		// is correct if they are treated like columns.
		if (rowsRadio.isSelected() && radioBottom.isSelected()) {
			retValue = 1;

		} else if (columnsRadio.isSelected() && radioBottom.isSelected()) {
			retValue = 1;

		} else if (columnsRadio.isSelected() && radioTop.isSelected()) {
			retValue = 0;
		}

		return retValue;
	}

	public int getInsertNumber() {
		// For example, "3" gives 3. Empty text, or digits beyond the int range, make the Integer
		// constructor throw NumberFormatException.
		return (new Integer(numberField.getText())).intValue();
	}
}
