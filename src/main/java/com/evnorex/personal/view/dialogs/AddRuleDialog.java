package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.XorStringDecoder;

/**
 * Asks the user for a name/value pair and shows how many instances match.<br />
 * <br />
 * 
 */
public final class AddRuleDialog extends EscapeDialog implements ActionListener, DocumentListener {

	/**
	 * Unused constant text.
	 */
	private static final String UNUSED_TEXT = XorStringDecoder.decodeWithCallerKey("");

	/**
	 * This dialog's owner.
	 */
	private MainWindow owner;

	/**
	 * The title text.
	 */
	private static final String titleText;

	/**
	 * The name text.
	 */
	private static final String nameText;

	/**
	 * Access to localized texts.
	 */
	private static final LocaleStrings strings = LocaleStrings.getInstance();

	/**
	 * &quot;Cancel&quot; button.
	 */
	private JButton cancelButton;

	/**
	 * The value label.
	 */
	private JLabel valueLabel;

	/**
	 * The &quot;Cancel&quot; button caption text.
	 */
	private static final String cancelText;

	/**
	 * The &quot;OK&quot; button caption text.
	 */
	private static final String okText;

	/**
	 * The message format.
	 */
	private static final String messageFormat;

	/**
	 * The dialog title.
	 */
	private static final String dialogTitle = strings
			.getText(XorStringDecoder.decodeWithCallerKey(""));

	/**
	 * Number of columns for text fields.
	 */
	private static final int COLUMNS = 30;

	/**
	 * The value text.
	 */
	private static final String valueText;

	/**
	 * The value field.
	 */
	private JTextField valueField;

	/**
	 * The name label.
	 */
	private JLabel nameLabel;

	/**
	 * The name field.
	 */
	private JTextField nameField;

	/**
	 * The field label.
	 */
	private JLabel fieldLabel;

	/**
	 * &quot;OK&quot; button.
	 */
	private JButton okButton;

	/**
	 * The field text.
	 */
	private static final String fieldText;

	/**
	 * The title label.
	 */
	private JLabel titleLabel;

	static {
		titleText = strings.getText(XorStringDecoder.decodeWithCallerKey(""));
		nameText = strings.getText(XorStringDecoder.decodeWithCallerKey(""));
		fieldText = strings.getText(XorStringDecoder.decodeWithCallerKey(""));
		valueText = strings.getText(XorStringDecoder.decodeWithCallerKey(""));
		messageFormat = strings.getText(XorStringDecoder.decodeWithCallerKey(""));
		okText = strings.getText(XorStringDecoder.decodeWithCallerKey(""));
		cancelText = strings.getText(XorStringDecoder.decodeWithCallerKey(""));
	}

	/**
	 * Constructor for the <code>AddRuleDialog</code> class.
	 * 
	 * @param owner
	 *            This dialog's owner.
	 */
	public AddRuleDialog(MainWindow owner) {
		super(owner.getOwnerFrame(), dialogTitle, true);
		this.owner = owner;
		titleLabel = titleText != null ? new JLabel(titleText) : null;
		nameLabel = nameText != null ? new JLabel(nameText) : null;
		fieldLabel = new JLabel(fieldText);
		nameField = new JTextField(COLUMNS);
		valueLabel = new JLabel(valueText);
		valueField = new JTextField(COLUMNS);
		okButton = new JButton(okText);
		cancelButton = new JButton(cancelText);

		nameField.getDocument().addDocumentListener(this);
		okButton.addActionListener(this);
		okButton.setEnabled(false);
		cancelButton.addActionListener(this);
		getRootPane().setDefaultButton(okButton);

		JPanel fields = buildFieldsPanel(titleLabel, nameLabel, fieldLabel, nameField, valueLabel,
				valueField);
		JPanel buttons = buildButtonPanel(okButton, cancelButton);

		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(fields, XorStringDecoder.decodeWithCallerKey(""));
		contentPane.add(buttons, XorStringDecoder.decodeWithCallerKey(""));

		setResizable(false);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Build this dialog's panel containing the various input fields.
	 * 
	 * @param titleLabel
	 *            The title label.
	 * @param nameLabel
	 *            The name label.
	 * @param fieldLabel
	 *            The field label.
	 * @param nameField
	 *            The name field.
	 * @param valueLabel
	 *            The value label.
	 * @param valueField
	 *            The value field.
	 * @return The configured panel.
	 */
	private JPanel buildFieldsPanel(JLabel titleLabel, JLabel nameLabel, JLabel fieldLabel,
			JTextField nameField, JLabel valueLabel, JTextField valueField) {
		Dimension before = new Dimension(0, 15);
		Dimension after = new Dimension(0, 10);
		Dimension extra1 = new Dimension(20, 0);
		Dimension extra2 = new Dimension(20, 0);
		Dimension middle = new Dimension(0, 10);
		Dimension extra4 = new Dimension(10, 0);
		JPanel panel;
		JPanel column;
		JPanel firstRow;

		column = new JPanel();
		column.setLayout(new BoxLayout(column, BoxLayout.X_AXIS));
		column.add(Box.createRigidArea(extra2));
		column.add(fieldLabel);
		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(nameField);
		panel.add(Box.createRigidArea(extra1));

		firstRow = new JPanel();
		firstRow.setLayout(new BorderLayout());
		firstRow.add(column, XorStringDecoder.decodeWithCallerKey(""));
		firstRow.add(Box.createRigidArea(extra4), XorStringDecoder.decodeWithCallerKey(""));
		firstRow.add(panel, XorStringDecoder.decodeWithCallerKey(""));
		column = new JPanel();
		column.setLayout(new BoxLayout(column, BoxLayout.X_AXIS));
		column.add(Box.createRigidArea(extra2));
		column.add(valueLabel);
		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(valueField);
		panel.add(Box.createRigidArea(extra1));

		JPanel secondRow;

		secondRow = new JPanel();
		secondRow.setLayout(new BorderLayout());
		secondRow.add(column, XorStringDecoder.decodeWithCallerKey(""));
		secondRow.add(Box.createRigidArea(extra4), XorStringDecoder.decodeWithCallerKey(""));
		secondRow.add(panel, XorStringDecoder.decodeWithCallerKey(""));

		JPanel labels;

		labels = buildLabelPanel(titleLabel, nameLabel);
		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(Box.createRigidArea(before));

		if (labels != null) {
			panel.add(labels);
			panel.add(Box.createRigidArea(middle));
		}

		panel.add(firstRow);
		panel.add(Box.createRigidArea(middle));
		panel.add(secondRow);
		panel.add(Box.createRigidArea(after));

		return panel;
	}

	/**
	 * Shows the dialog.
	 */
	public void initKeyBindings() {
		setVisible(true);

	}

	/**
	 * (Do nothing)
	 * 
	 * @param event
	 *            Event.
	 */
	public void changedUpdate(DocumentEvent event) {
	}

	/**
	 * Build this dialog's panel containing the labels.
	 * 
	 * @param titleLabel
	 *            The title label.
	 * @param nameLabel
	 *            The name label.
	 * @return The configured panel.
	 */
	private JPanel buildLabelPanel(JLabel titleLabel, JLabel nameLabel) {
		JPanel result = null;

		if ((titleLabel != null) || (nameLabel != null)) {
			Dimension before = new Dimension(0, 0);
			Dimension after = new Dimension(0, 10);
			Dimension extra1 = new Dimension(20, 0);
			Dimension extra5 = new Dimension(20, 0);
			JPanel panel1 = null;
			JPanel panel2 = null;
			JPanel panel3;

			if (titleLabel != null) {
				panel3 = new JPanel();
				panel3.setLayout(new BoxLayout(panel3, BoxLayout.X_AXIS));
				panel3.add(Box.createRigidArea(extra5));
				panel3.add(titleLabel);
				panel3.add(Box.createRigidArea(extra1));
				panel1 = panel3;
			}

			if (nameLabel != null) {
				panel3 = new JPanel();
				panel3.setLayout(new BoxLayout(panel3, BoxLayout.X_AXIS));
				panel3.add(Box.createRigidArea(extra5));
				panel3.add(nameLabel);
				panel3.add(Box.createRigidArea(extra1));
				panel2 = panel3;
			}

			result = new JPanel();
			result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));
			result.add(Box.createRigidArea(before));

			if (panel1 != null) {
				result.add(panel1);
			}

			if (panel2 != null) {
				result.add(panel2);
			}

			result.add(Box.createRigidArea(after));
		}

		return result;
	}

	/**
	 * Implements <code>ActionListener</code> protocol.<br /><br /> This method
	 * handles all button clicks that are available in this dialog.
	 * 
	 * @param event
	 *            The current <code>ActionEvent</code>.
	 */
	public void actionPerformed(ActionEvent event) {
		Object source;

		if ((source = event.getSource()) != null) {
			if (source.equals(okButton)) {

				// Read user input and count instances.
				String name = nameField.getText().trim();
				String value = valueField.getText().trim();

				if (name.length() > 0) {
					ModelFacade facade;
					int count;

					facade = ModelFacade.forWindow(owner);
					count = facade.getCountOf2(name, value);

					String message;

					message = strings.replaceText(messageFormat,
							XorStringDecoder.decodeWithCallerKey(""), Integer
									.toString(count));

					Launcher.showDefaultMessage(message);
				}

				// Proceed.
				dispose();
			} else if (source.equals(cancelButton)) {
				dispose();
			}
		}
	}

	/**
	 * Build this dialog's panel containing the buttons.
	 * 
	 * @param okButton
	 *            The &quot;OK&quot; button.
	 * @param cancelButton
	 *            The &quot;Cancel&quot; button.
	 * @return The configured panel.
	 */
	private JPanel buildButtonPanel(JButton okButton, JButton cancelButton) {
		Dimension pref1 = okButton.getPreferredSize();
		Dimension pref2 = cancelButton.getPreferredSize();
		Dimension size = pref1;

		if (pref2.width > size.width) {
			size = pref2;
		}

		okButton.setPreferredSize(size);
		okButton.setMinimumSize(size);
		okButton.setMaximumSize(size);
		cancelButton.setPreferredSize(size);
		cancelButton.setMinimumSize(size);
		cancelButton.setMaximumSize(size);

		Dimension before = new Dimension(0, 10);
		Dimension after = new Dimension(0, 15);
		Dimension extra3 = new Dimension(20, 0);
		Dimension extra2 = new Dimension(20, 0);
		Dimension extra1 = new Dimension(10, 0);
		JPanel panel1;
		JPanel panel2;
		JPanel panel3;

		panel1 = new JPanel();
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.X_AXIS));
		panel1.add(Box.createRigidArea(extra2));

		if (DialogHelper.isNativeMode()) {
			panel1.add(cancelButton);
			panel1.add(Box.createRigidArea(extra1));
			panel1.add(okButton);
		} else {
			panel1.add(okButton);
			panel1.add(Box.createRigidArea(extra1));
			panel1.add(cancelButton);
		}

		panel1.add(Box.createRigidArea(extra3));
		panel2 = new JPanel();
		panel2.setLayout(new BorderLayout());
		panel2.add(panel1, XorStringDecoder.decodeWithCallerKey(""));
		panel3 = new JPanel();
		panel3.setLayout(new BorderLayout());
		panel3.add(Box.createRigidArea(before), XorStringDecoder.decodeWithCallerKey(""));
		panel3.add(panel2, XorStringDecoder.decodeWithCallerKey(""));
		panel3.add(Box.createRigidArea(after), XorStringDecoder.decodeWithCallerKey(""));
		return panel3;
	}

	/**
	 * @param event
	 *            Event.
	 */
	public void removeUpdate(DocumentEvent event) {
		okButton.setEnabled(nameField.getText().length() > 0);
	}

	/**
	 * @param event
	 *            Event.
	 */
	public void insertUpdate(DocumentEvent event) {
		okButton.setEnabled(nameField.getText().length() > 0);
	}
}
