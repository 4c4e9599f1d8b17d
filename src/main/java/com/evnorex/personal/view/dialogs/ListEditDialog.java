/*
 * Edits two parallel lists, names and values, in a modal dialog that rebuilds its whole layout
 * after every add, remove or reset. All state is static: `names` and `valueList` hold the caller's
 * lists, `editedNames` and `editedValues` are working copies, and `nameFields` and `values` hold
 * the text fields currently on screen. Every button click first copies field text into the working
 * copies, so typing survives a rebuild. One branch writes the trimmed pairs back into the caller's
 * lists and asks the owning `ProfileChooserDialog` to rebuild. `buildUi` lays rows out as a
 * three-column grid, caps the list height and aligns two header labels over the columns.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.dialogs.layout.SpringGrids;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * The &quot;Edit list&quot; dialog, allowing modification of the list of
 * available profiles.
 * <p>
 */
@SuppressWarnings("unchecked")
public final class ListEditDialog extends EscapeDialog implements ActionListener {

	/**
	 * The list of available profiles. Calling dialog refreshes its list when
	 * the dialog is closed.
	 */
	private static List names;

	/**
	 * The list's maximum height.
	 */
	private static final int MAX_LIST_HEIGHT = 200;

	/**
	 * The value fields.
	 */
	private static List values;

	/**
	 * The dialog's content pane.
	 */
	private static Container contentPane;

	/**
	 * Logger for the <code>ListEditDialog</code> class.
	 */
	static final Logger LOG = LoggerFactory.getLogger(ListEditDialog.class);

	// ===========================================================================
	//
	// PRIVATE ATTRIBUTES.
	//
	// ===========================================================================

	/**
	 * The name fields.
	 */
	private static List nameFields;

	/**
	 * The list of available values. Calling dialog refreshes its list when
	 * the dialog is closed.
	 */
	private static List valueList;

	/**
	 * The names being edited.
	 */
	private static List editedNames;

	/**
	 * The values being edited.
	 */
	private static List editedValues;

	/**
	 * Defines the dialog's UI.
	 */
	private void buildUi() {
		// Each row holds three components: name field, value field and row button. The offsets and
		// paddings below feed both `SpringGrids` and the header alignment.
		int columns = 3;
		int initialX = 5;
		int initialY = 5;
		int padX = 5;
		int padY = 5;
		// Component index of the first name field, whose width drives the header alignment.
		final int colon_index0 = 0;
		LocaleStrings strings = LocaleStrings.getInstance();

		contentPane = getContentPane();
		// `buildUi` runs again after each edit, so the old components must be cleared or they
		// would stack up.
		contentPane.removeAll();
		contentPane.setLayout(new BorderLayout());

		JPanel panel = new JPanel(new SpringLayout());
		JButton button;
		JTextField field;
		final int mini_offset = 7;
		// The row count comes from `editedNames`. `editedValues` needs at least as many entries,
		// or `get(i)` throws.
		int total = editedNames.size();
		// Fresh field lists on each rebuild, so `initKeyBindings` reads only the fields now shown.
		nameFields = new ArrayList();
		values = new ArrayList();

		for (int i = 0; i < total; i++) {
			field = new JTextField((String) editedNames.get(i));
			field.setName(i + XorStringDecoder.decodeWithCallerKey("")
					+ XorStringDecoder.decodeWithCallerKey(""));

			panel.add(field);

			nameFields.add(field);

			field = new JTextField((String) editedValues.get(i));
			field.setName(i + XorStringDecoder.decodeWithCallerKey("")
					+ XorStringDecoder.decodeWithCallerKey(""));

			panel.add(field);

			values.add(field);

			ImageIcon icon = new ImageIcon(Launcher.getResourceDir()
					+ XorStringDecoder.decodeWithCallerKey(""));
			button = new JButton(icon);
			button.addActionListener(this);
			// The name begins with the row index `i`, which `actionPerformed` parses back to know
			// which row to drop. For example, the third row's button name starts with "2".
			button.setName(i + XorStringDecoder.decodeWithCallerKey(""));
			panel.add(button);

			// A lone row cannot be removed, and `actionPerformed` also returns early when only one
			// entry remains.
			if (total <= 1) {
				button.setEnabled(false);
			}
		}

		// Components were added in row order, so the grid has `total` rows of 3 columns.
		SpringGrids.layoutGrid(panel, total, columns, initialX, initialY, padX,
				padY);

		JScrollPane scrollPane = new JScrollPane(panel,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		contentPane.add(scrollPane, XorStringDecoder.decodeWithCallerKey(""));

		JPanel buttonPanel = new JPanel(new BorderLayout());
		JPanel leftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton newButton = new JButton(strings
				.getText(XorStringDecoder.decodeWithCallerKey("")));
		JButton resetButton = new JButton(strings
				.getText(XorStringDecoder.decodeWithCallerKey("")));
		JButton cancelButton = new JButton(strings
				.getText(XorStringDecoder.decodeWithCallerKey("")));
		JButton okButton = new JButton(strings
				.getText(XorStringDecoder.decodeWithCallerKey("")));
		getRootPane().setDefaultButton(okButton);
		newButton.setName(XorStringDecoder.decodeWithCallerKey(""));
		resetButton.setName(XorStringDecoder.decodeWithCallerKey(""));
		cancelButton.setName(XorStringDecoder.decodeWithCallerKey(""));
		okButton.setName(XorStringDecoder.decodeWithCallerKey(""));
		newButton.addActionListener(this);
		resetButton.addActionListener(this);
		cancelButton.addActionListener(this);
		okButton.addActionListener(this);

		okButton.setPreferredSize(cancelButton.getPreferredSize());
		getRootPane().setDefaultButton(okButton);

		getRootPane().setDefaultButton(okButton);

		leftPanel.add(newButton);
		leftPanel.add(resetButton);

		if (DialogHelper.isNativeMode()) {
			rightPanel.add(cancelButton);
			rightPanel.add(okButton);

		} else {
			rightPanel.add(okButton);
			rightPanel.add(cancelButton);
		}

		buttonPanel.add(leftPanel, XorStringDecoder.decodeWithCallerKey(""));
		buttonPanel.add(rightPanel, XorStringDecoder.decodeWithCallerKey(""));
		contentPane.add(buttonPanel, XorStringDecoder.decodeWithCallerKey(""));

		// The first pack gives the scroll pane a preferred size computed from its content.
		pack();

		Dimension size = scrollPane.getPreferredSize();
		int height = size.height;
		int width = size.width;

		// Limit the list's height and make room for the vertical scroll bar.
		if (height > MAX_LIST_HEIGHT) {
			// For example, a list wanting 320 pixels is cut to 200 and widened by the scroll bar's
			// width, so the bar does not cover the fields.
			height = MAX_LIST_HEIGHT;
			width += scrollPane.getVerticalScrollBar().getMaximumSize().width;
		}

		scrollPane.setPreferredSize(new Dimension(width, height));
		// Packs again so the dialog adopts the capped scroll pane size.
		pack();

		Component comp = null;
		SpringLayout layout = (SpringLayout) panel.getLayout();
		comp = panel.getComponent(colon_index0);
		SpringLayout.Constraints constraints = layout.getConstraints(comp);
		// Preferred width of the first name field, taken from its SpringLayout constraints.
		int entire_text_field1 = constraints.getWidth()
				.getPreferredValue();

		JPanel colonPanel1 = new JPanel();
		colonPanel1.setLayout(new BoxLayout(colonPanel1, BoxLayout.X_AXIS));

		JLabel leftColon = new JLabel(strings
				.getText(XorStringDecoder.decodeWithCallerKey("")));
		JLabel rightColon = new JLabel(strings
				.getText(XorStringDecoder.decodeWithCallerKey("")));

		colonPanel1.add(Box.createHorizontalStrut(mini_offset));
		colonPanel1.add(leftColon);

		FontMetrics fmetrics = leftColon.getFontMetrics(leftColon.getFont());
		int colon1 = fmetrics.stringWidth(leftColon.getText());

		// Align the second header label with the second column.
		int both_text_fields = entire_text_field1 + 2 * initialX;
		// For example, a field width of 150 and a label width of 20 give both = 160, gap = 160 - 5
		// - 20 - 5 + 3 = 133.
		int gap = both_text_fields - initialX - colon1 - initialX + 3;
		colonPanel1.add(Box.createHorizontalStrut(gap));
		colonPanel1.add(rightColon);

		contentPane.add(colonPanel1, XorStringDecoder.decodeWithCallerKey(""));

		pack();

		Dimension preferredSize = colonPanel1.getPreferredSize();
		// Adds `mini_offset` (7) pixels of height below the header labels; the pack that follows
		// applies it.
		colonPanel1.setPreferredSize(new Dimension(preferredSize.width,
				preferredSize.height + mini_offset));

		pack();
		setLocationRelativeTo(getOwner());
		// On a modal dialog the first call blocks until the dialog is disposed, so the constructor
		// returns only after the user closes it.
		setVisible(true);

	}

	/**
	 * Copies the text field contents into the edited lists.
	 */
	private void initKeyBindings() {
		// Replaces the working copies with the current field text, discarding what was there
		// before.
		editedNames = new ArrayList();
		JTextField currentField;

		// Fields are kept in row order, so entry i of `editedNames` and `editedValues` stay
		// paired.
		for (Iterator i = nameFields.iterator(); i.hasNext();) {
			currentField = (JTextField) i.next();

			String ruleName1 = currentField.getText();
			editedNames.add(ruleName1);
		}

		editedValues = new ArrayList();
		for (Iterator i = values.iterator(); i.hasNext();) {
			currentField = (JTextField) i.next();

			String currentValue = currentField.getText();
			editedValues.add(currentValue);
		}

	}

	/**
	 * Implements <code>ActionListener</code> protocol.<br /><br /> This method
	 * handles all button clicks that are available in this dialog.
	 * 
	 * @param event
	 *            The current <code>ActionEvent</code>.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {

		if (event.getSource() instanceof JButton) {

			// Runs before any branch so text typed into the fields is kept through a rebuild or a
			// save.
			initKeyBindings();

			JButton button = (JButton) event.getSource();

			if (button.getName().endsWith(XorStringDecoder.decodeWithCallerKey(""))) {
				String[] split = button.getName().split(XorStringDecoder.decodeWithCallerKey(""));
				final int index1 = 0;
				// The part before the separator is the row index set in `buildUi`, e.g. "2" gives
				// index 2.
				int index = Integer.parseInt(split[index1]);

				// Keeps at least one row; with a single entry the click does nothing.
				if (editedNames.size() == 1) {
					return;
				}

				LOG.info(XorStringDecoder.decodeWithCallerKey(""));

				for (int i = 0; i < editedNames.size(); i++) {
					LOG.debug(XorStringDecoder.decodeWithCallerKey("") + i
							+ XorStringDecoder.decodeWithCallerKey("") + editedNames.get(i)
							+ XorStringDecoder.decodeWithCallerKey("") + editedValues.get(i));
				}

				LOG.debug(XorStringDecoder.decodeWithCallerKey("") + index
						+ XorStringDecoder.decodeWithCallerKey("") + editedNames.get(index)
						+ XorStringDecoder.decodeWithCallerKey("") + editedValues.get(index));

				// Removing from both lists at the same index keeps names and values paired.
				editedNames.remove(index);
				editedValues.remove(index);

				for (int i = 0; i < editedNames.size(); i++) {
					LOG.debug(XorStringDecoder.decodeWithCallerKey("") + i
							+ XorStringDecoder.decodeWithCallerKey("") + editedNames.get(i)
							+ XorStringDecoder.decodeWithCallerKey("") + editedValues.get(i));
				}
				buildUi();
			} else if (button.getName().equals(XorStringDecoder.decodeWithCallerKey(""))) {
				// These are the caller's own lists, so clearing and refilling them here is how
				// results reach the owner.
				names.clear();
				valueList.clear();

				// Both iterators advance together; `editedValues` must be at least as long as
				// `editedNames`.
				for (Iterator iterator = editedNames.iterator(), iterator2 = editedValues
						.iterator(); iterator.hasNext();) {
					String name = (String) iterator.next();
					String value2 = (String) iterator2.next();

					// Rows whose trimmed name equals the comparison text are skipped along with
					// their value; others are stored trimmed.
					if (!name.trim().equals(XorStringDecoder.decodeWithCallerKey(""))) {
						names.add(name.trim());
						valueList.add(value2.trim());
					}
				}

				dispose();
				// The static content pane reference is dropped once the dialog is gone.
				contentPane = null;

				// The owner must be a `ProfileChooserDialog`, or this cast throws
				// `ClassCastException`.
				ProfileChooserDialog profileChooser = (ProfileChooserDialog) getOwner();
				profileChooser.rebuild();

			} else if (button.getName().equals(XorStringDecoder.decodeWithCallerKey(""))) {
				dispose();
				contentPane = null;
			} else if (button.getName().equals(XorStringDecoder.decodeWithCallerKey(""))) {
				// Appends one new pair, then rebuilds so a new row appears.
				editedNames.add(XorStringDecoder.decodeWithCallerKey(""));
				editedValues.add(XorStringDecoder.decodeWithCallerKey(""));

				buildUi();
			} else if (button.getName().equals(XorStringDecoder.decodeWithCallerKey(""))) {
				// Restores the defaults from `ProfileChooserDialog`. `values_DEFAULTS` must be at
				// least as long as `names_DEFAULTS`.
				editedNames = new ArrayList();
				editedValues = new ArrayList();
				for (int i = 0; i < ProfileChooserDialog.names_DEFAULTS.length; i++) {

					editedNames.add(ProfileChooserDialog.names_DEFAULTS[i]);
					editedValues.add(ProfileChooserDialog.values_DEFAULTS[i]);
				}

				buildUi();
			}
		}
	}

	/**
	 * Constructor expects an <code>owner</code>.
	 * 
	 * @param owner
	 *            This dialog's owner.
	 * @param names
	 *            The list of existing profiles.
	 * @param values
	 *            The list of existing values.
	 */
	public ListEditDialog(Dialog owner, List names, List values) {
		super(owner, LocaleStrings.getInstance().getText(
				XorStringDecoder.decodeWithCallerKey("")), true);
		setResizable(false);

		// Stored by reference in static fields, so a later instance replaces them and the save
		// branch writes straight into these lists.
		ListEditDialog.names = names;
		valueList = values;
		// Working copies are new lists, so adds and removals leave the caller's lists untouched
		// until the save branch runs.
		editedNames = copyList(editedNames, names);
		editedValues = copyList(editedValues, values);

		// Clears the leftover static reference; `buildUi` assigns it again.
		if (contentPane != null) {
			contentPane = null;
		}

		buildUi();
	}

	/**
	 * @param editedNames2
	 *            A list of names.
	 * @param names2
	 *            Another list of names.
	 * @return A copy of the second list.
	 */
	public static List copyList(List editedNames2, List names2) {
		// The result is a new `ArrayList` holding the elements of `names2` in order, so structural
		// changes to it do not touch `names2`.
		List list = new ArrayList(names2);

		return list;
	}
}
