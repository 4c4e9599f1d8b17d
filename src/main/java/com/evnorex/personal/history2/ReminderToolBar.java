package com.evnorex.personal.history2;

import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.ThoughtEditPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public final class ReminderToolBar extends JToolBar implements ActionListener {
	private JLabel countLabel = new JLabel(messages.getText(unnamed.XorStringDecoder.decode("")));
	private JButton dayTwoButton;
	private String itemLabel;
	private JButton dayOneButton;
	private JButton assignButton;
	private JButton dayThreeButton;
	private JButton todayButton;
	private JButton sortButton = new JButton();
	public static final String[] sortOptions;
	
	private JButton editButton;
	private static final LocaleStrings messages = LocaleStrings.getInstance();
	private MainWindow mainWindow;
	private JButton removeButton;
	private OutlinePanel owner;
	
	static {
		sortOptions = new String[] {messages.getText(unnamed.XorStringDecoder.decode("")), messages.getText(unnamed.XorStringDecoder.decode("")), messages.getText(unnamed.XorStringDecoder.decode("")), messages.getText(unnamed.XorStringDecoder.decode(""))};
	}
	
	ReminderToolBar(OutlinePanel owner, MainWindow mainWindow) {
		this.owner = owner;
		this.mainWindow = mainWindow;
		buildUi();
	}
	
	private JButton createButton(String text, String imgFileName, boolean showText, boolean addToToolBar) {
		JButton button = null;
		if (imgFileName == null || imgFileName.isEmpty()) {
			button = new JButton();
		} else {
			Icon icon = new ImageIcon(Launcher.getResourceDir() + unnamed.XorStringDecoder.decode("") + imgFileName + unnamed.XorStringDecoder.decode(""));
			button = new JButton(icon);
		}

		if (showText) {
			button.setText(text);	
		} else {
			button.setToolTipText(text);
		}
		button.setIconTextGap(2);
		button.addActionListener(this);
		button.setFocusable(false);
		if (addToToolBar) {
			add(button);
		}
		return button;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == todayButton) {
			owner.tree.setDate(new GregorianCalendar());
			owner.tree.setYear(owner.tree.getViewMode());
		} else if (e.getSource() == dayOneButton) {
			owner.tree.setYear(0);
		} else if (e.getSource() == dayTwoButton) {
			owner.tree.setYear(1);
		} else if (e.getSource() == dayThreeButton) {
			owner.tree.setYear(2);
		} else if (e.getSource() == editButton) {
			owner.clearCalendar();
		} else if (e.getSource() == removeButton) {
			owner.deleteSelection();
		} else if (e.getSource() == assignButton) {
			ModelFacade mf = new ModelFacade(mainWindow);
			EventListDialog.open(mf.fetchItem(owner.getSelected(), true, false), owner, mainWindow);
		} else if (e.getSource().equals(sortButton)) {
			JPopupMenu popup = new JPopupMenu();
			
			for (int i = 0; i < ReminderToolBar.sortOptions.length; i++) {
				JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(ReminderToolBar.sortOptions[i]);
				menuItem.setName(String.valueOf(i));
				menuItem.addActionListener(this);
				if (MainWindow.settings.getSortField() == i) {
					if (MainWindow.settings.isSortAscending()) {
						menuItem.setIcon(new ThoughtEditPanel.OrderedCheckBoxMenuItemIcon(true));
					} else {
						menuItem.setIcon(new ThoughtEditPanel.OrderedCheckBoxMenuItemIcon(false));
					}
				}
				popup.add(menuItem);
			}
			popup.show(sortButton, 0, sortButton.getHeight());
			popup.requestFocus();
		} else if (e.getSource() instanceof JCheckBoxMenuItem) {
			JCheckBoxMenuItem cbItem = (JCheckBoxMenuItem)e.getSource();
			int sortField = Integer.parseInt(cbItem.getName());
			
			if (MainWindow.settings.getSortField() == sortField) {
				MainWindow.settings.setSortAscending(!MainWindow.settings.isSortAscending());
			} else {
				MainWindow.settings.setSortField(sortField);
				MainWindow.settings.setSortAscending(true);
			}
			sortButton.setText(cbItem.getText());
			//redo the sort
			mainWindow.getReminderPanel().refresh();
			mainWindow.getReminderPanel().repaint();
		}
	}
	
	public void buildUi() {
		String todayTxt = messages.getText(unnamed.XorStringDecoder.decode(""));
		String editTxt = messages.getText(unnamed.XorStringDecoder.decode(""));
		String removeTxt = messages.getText(unnamed.XorStringDecoder.decode(""));
		itemLabel = unnamed.XorStringDecoder.decode("");
		setFloatable(false);	
		Border buttonBorder = BorderFactory.createEmptyBorder(3, 3, 3, 3);
		
		todayButton = createButton(todayTxt, unnamed.XorStringDecoder.decode(""), true, true);
		todayButton.setBorder(buttonBorder);
		
		dayOneButton = createButton(null, unnamed.XorStringDecoder.decode(""), true, true);
		dayOneButton.setBorder(buttonBorder);
		
		dayTwoButton = createButton(null, unnamed.XorStringDecoder.decode(""), true, true);
		dayTwoButton.setBorder(buttonBorder);
		
		dayThreeButton = createButton(null, unnamed.XorStringDecoder.decode(""), true, true);
		dayThreeButton.setBorder(buttonBorder);
		
		addSeparator();

		editButton = createButton(editTxt, unnamed.XorStringDecoder.decode(""), true, true);
		editButton.setBorder(buttonBorder);
		
		removeButton = createButton(removeTxt, unnamed.XorStringDecoder.decode(""), true, true);
		removeButton.setBorder(buttonBorder);

		addSeparator();
		
		assignButton = createButton(itemLabel, unnamed.XorStringDecoder.decode(""), true, true);
		assignButton.setBorder(buttonBorder);
		
		add(Box.createHorizontalStrut(10));
		add(countLabel);
		
		sortButton.setIcon(new ImageIcon(Launcher.getResourceDir() + unnamed.XorStringDecoder.decode("")));
		sortButton.setHorizontalTextPosition(SwingConstants.LEFT);
		sortButton.setToolTipText(messages.getText(unnamed.XorStringDecoder.decode("")));
		sortButton.setBorder(buttonBorder);
		sortButton.addActionListener(this);
		sortButton.setFocusPainted(false);

		String selectedSort = ReminderToolBar.sortOptions[MainWindow.settings.getSortField()];
		sortButton.setText(selectedSort);
		add(sortButton);
	}

	public void refreshState() {

		if (owner.getSelected() != null) {
			ModelFacade mf = new ModelFacade(mainWindow);
			Vector items = mf.getTree(owner.getSelected());

			if (items.size() == 1) {
				itemLabel = messages.getText(unnamed.XorStringDecoder.decode("")) + unnamed.XorStringDecoder.decode("");
			} else {
				itemLabel = messages.getText(unnamed.XorStringDecoder.decode(""));
			}
			itemLabel = itemLabel.replace(unnamed.XorStringDecoder.decode(""), String.valueOf(items.size()));
			assignButton.setText(itemLabel);
			assignButton.setEnabled(items.size() > 0);
		}
		
		if (owner.getTree().getEvents().size() == 0) {
			removeButton.setEnabled(false);
		} else {
			removeButton.setEnabled(true);
		}

		if (ModelFacade.isSpecial(owner.getSelected())) {
			editButton.setEnabled(false);
		} else {
			editButton.setEnabled(true);
		}
	}
	
}
