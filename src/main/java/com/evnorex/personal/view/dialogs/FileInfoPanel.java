package com.evnorex.personal.view.dialogs;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.desktop.DateUtils;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.NodeStats;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.IconFactory;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.layout.SpringGrids;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.text.DecimalFormat;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Class for file info lookup and display.
 */
public final class FileInfoPanel extends JPanel implements KeyListener,
		ActionListener {

	JLabel countLabel;

	JPanel formPanel = new JPanel(new SpringLayout());

	String[] fileNames;

	JLabel nameLabel;

	private String sizeText;

	JTextField sizeField;

	JLabel dateLabel;

	JTextField dateField;

	NodeStats details;

	JLabel nameCaption;

	JTextField pathField;

	JLabel pathLabel;

	JTextField countField = new JTextField();

	JTextField nameField;

	boolean visibleFlag = true;

	private MainWindow owner;

	LocaleStrings messages;

	private Item selectedEntry = null;

	public FileInfoPanel(MainWindow _owner) {
		super();
		owner = _owner;
		try {
			layoutFields();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int delay = 1000;
		ActionListener taskPerformer = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				FileInfoPanel.this.onTick();
			}
		};
		new Timer(delay, taskPerformer).start();
		messages = LocaleStrings.getInstance();
	}

	public void actionPerformed(ActionEvent arg0) {

	}

	public void setEntry(Value entryValue) {
		formPanel.setVisible(true);
		ModelFacade model = ModelFacade.forWindow(owner);
		Item item = null;
		if (entryValue != null) {
			item = model.fetchItem(entryValue, false, false);
		}
		onTick();
		selectedEntry = item;
		if (item == null) {
			details = null;
			sizeText = unnamed.XorStringDecoder.decode("");
		} else {
			details = model.getStats(entryValue);
			File[] files = model.listFiles(entryValue);
			long totalSize = 0;
			sizeText = unnamed.XorStringDecoder.decode("");
			// total size of the entry's files, shown in kilobytes
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					totalSize += files[i].length();
				}
			}
			DecimalFormat format = new DecimalFormat(messages
					.getText(unnamed.XorStringDecoder.decode("")));
			sizeText = format.format(totalSize / 1024.0) + unnamed.XorStringDecoder.decode("")
					+ messages.getText(unnamed.XorStringDecoder.decode(""));
		}

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				refreshFields();
			}
		});
	}

	private void layoutFields() throws Exception {
		LocaleStrings strings = LocaleStrings.getInstance();
		nameCaption = new javax.swing.JLabel();
		nameCaption.setText(strings.getText(unnamed.XorStringDecoder.decode("")));
		pathField = new javax.swing.JTextField();
		pathField.setEditable(false);
		pathLabel = new javax.swing.JLabel();
		pathLabel.setText(strings.getText(unnamed.XorStringDecoder.decode("")));
		sizeField = new javax.swing.JTextField();
		sizeField.setEditable(false);
		dateLabel = new javax.swing.JLabel();
		dateLabel.setText(strings.getText(unnamed.XorStringDecoder.decode("")));
		dateField = new javax.swing.JTextField();
		dateField.setEditable(false);
		countLabel = new javax.swing.JLabel();
		countLabel.setText(strings.getText(unnamed.XorStringDecoder.decode("")));
		countField.setEditable(false);
		nameLabel = new javax.swing.JLabel();
		nameLabel.setText(strings.getText(unnamed.XorStringDecoder.decode("")));

		nameField = new javax.swing.JTextField();
		nameField.setEditable(false);

		formPanel.add(nameCaption);
		formPanel.add(pathField);
		formPanel.add(pathLabel);
		formPanel.add(sizeField);
		formPanel.add(dateLabel);
		formPanel.add(dateField);
		formPanel.add(countLabel);
		formPanel.add(countField);
		formPanel.add(nameLabel);
		formPanel.add(nameField);
		SpringGrids.layoutGrid(formPanel, 5, 2, 5, 5, 5, 5);
		setLayout(new BorderLayout());
		add(formPanel, unnamed.XorStringDecoder.decode(""));
	}

	public void clear() {
		onTick();
		selectedEntry = null;
	}

	public void refreshFields() {
		if (selectedEntry == null) {
			return;
		}
		ModelFacade model = ModelFacade.forWindow(owner);
		int count = ValueUtil.parseIntValue(selectedEntry.getValue());
		// remote entries fall back to a second lookup
		if (count == -1 && ModelFacade.isRemote(selectedEntry.getValue())) {
			count = ValueUtil.parseEmptyInt(selectedEntry.getValue());
		}
		countField.setText(Integer.toString(count));
		nameField.setText(model.getKeyOf(selectedEntry.getValue()));
		if (count == -1) {
			dateLabel.setVisible(false);
			dateField.setVisible(false);
			countLabel.setVisible(false);
			countField.setVisible(false);
			nameLabel.setVisible(false);
			nameField.setVisible(false);
		} else {
			dateLabel.setVisible(true);
			dateField.setVisible(true);
			countLabel.setVisible(true);
			countField.setVisible(true);
			nameLabel.setVisible(true);
			nameField.setVisible(true);
		}

		java.util.Date accessed = model.getDateOf(count);
		if (accessed != null) {
			String pathText = DateUtils.formatRelativeDateTime(
					accessed, true);
			String nameText;
			if ((nameText = model.getNameText(selectedEntry.getValue())) != null
					&& nameText.trim().length() > 0) {
				pathText += unnamed.XorStringDecoder.decode("") + messages.getText(unnamed.XorStringDecoder.decode(""))
						+ unnamed.XorStringDecoder.decode("") + nameText;

			}
			pathField.setText(pathText);
		} else {
			pathField.setText(unnamed.XorStringDecoder.decode(""));
		}
		sizeField.setText(sizeText);
		if (details.modified != null) {
			dateField.setText(DateUtils.formatRelativeDateTime(
					details.modified, true));
		} else {
			dateField.setText(unnamed.XorStringDecoder.decode(""));
		}

	}

	public void onTick() {

	}

	public void openFile() {
		setEntry(selectedEntry.getValue());
		IconFactory.recordOpen(selectedEntry.getValue());
		owner.runStartup();
	}

	public Dimension getMinimumSize() {
		return new Dimension(0, 0);
	}

	public void handleKey(KeyEvent e) {
		((JTextField) e.getSource()).getText().trim();
	}

	public void keyPressed(KeyEvent e) {
		handleKey(e);
	}

	public void keyReleased(KeyEvent e) {
		handleKey(e);
	}

	public void keyTyped(KeyEvent e) {
		handleKey(e);
	}

	public static FileInfoPanel showPanel(MainWindow owner, Value entry) {
		FileInfoPanel panel = new FileInfoPanel(owner);
		panel.setEntry(entry);
		panel.setVisible(true);
		JDialog dialog = new JDialog(owner.getOwnerFrame());
		dialog.setContentPane(panel);
		dialog.pack();
		dialog.setTitle(ModelFacade.forWindow(owner).getLabel(entry));
		dialog.setBounds(dialog.getX(), dialog.getY(),
				(int) (dialog.getWidth() * 2.5), dialog.getHeight());
		Dimension dialogSize = new Dimension(owner.getWidth(), owner
				.getHeight());
		int x = owner.getX() + (int) ((dialogSize.getWidth() - dialog
				.getWidth()) / 2);
		int y = owner.getY() + (int) ((dialogSize.getHeight() - dialog
				.getHeight()) / 2);
		dialog.setLocation(x, y);
		dialog.setVisible(true);
		DialogHelper.setDialogOption(dialog, false);
		return panel;
	}

}
