package com.evnorex.personal.view.menu;

import com.evnorex.personal.store.Session;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.FileItemButton;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import unnamed.XorStringDecoder;

/**
 * Handler for displaying the context menu of a file item button.
 */
public final class ContextMenuHandler extends MouseAdapter {

	/**
	 * Label constants.
	 */
	private static final String
	openLabel = LocaleStrings.getInstance().getText(XorStringDecoder.decode("")),
	renameLabel = LocaleStrings.getInstance().getText(XorStringDecoder.decode("")),
	moveUpLabel = LocaleStrings.getInstance().getText(XorStringDecoder.decode("")),
	moveDownLabel = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
	
	/**
	 * Menu items of this popup menu.
	 */
	private JMenuItem openItem, renameItem, moveUpItem, moveDownItem;
	
	/**
	 * The session whose items are changed by the menu actions.
	 */
	private Session model;
	
	/**
	 * The item this menu belongs to.
	 */
	private FileItemButton selectedItem;
	
	/**
	 * Owner of the context menu
	 */
	private static MainToolBar owner;

	/**
	 * Creates a new menu handler for a file item
	 * 
	 * @param bar The tool bar
	 * @param item The item
	 */
	ContextMenuHandler(final MainToolBar bar, final FileItemButton item) {
		Launcher.getMainWindow();
		model = MainWindow.settings;
		moveUpItem = new JMenuItem(moveUpLabel);
		moveDownItem = new JMenuItem(moveDownLabel);
		openItem = new JMenuItem(openLabel);
		renameItem = new JMenuItem(renameLabel);
		owner = bar;
		selectedItem = item;
	}

	/**
	 * Shows the contextual menu.
	 * 
	 * @param e
	 *            the mouse event that may trigger the popup
	 */
	private void showPopup(final MouseEvent e) {
		if (e.isPopupTrigger()) {
			final FileItemButton button = (FileItemButton) e.getSource();
			final JPopupMenu m = new JPopupMenu();
			final Point p = e.getPoint();

			/* Menu items and actionlisteners, registered only once per item */
			if (openItem.getActionListeners().length == 0) {
				openItem.addActionListener(new BrainButtonActionListener());
				renameItem.addActionListener(new BrainButtonActionListener());
				moveUpItem.addActionListener(new BrainButtonActionListener());
				moveDownItem.addActionListener(new BrainButtonActionListener());
			}

			m.add(openItem);
			m.add(renameItem);
			m.addSeparator();
			m.add(moveUpItem);
			if (button.getName().equals(XorStringDecoder.decode(""))) {
				moveUpItem.setEnabled(false);
			}
			m.add(moveDownItem);
			if (button.getName().equals(Integer.toString(model.getSize() - 1))) {
				moveDownItem.setEnabled(false);
			}

			m.show(button, p.x, p.y);

		}

	}

	/**
	 * Our ActionListener class to perform the desired actions
	 */
	private final class BrainButtonActionListener implements ActionListener {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void actionPerformed(final ActionEvent arg0) {

			if (arg0.getSource() == openItem) {
				selectedItem.setSelected(true);
			} else if (arg0.getSource() == renameItem) {
				model.renameItem(selectedItem.getFile());
			} else if (arg0.getSource() == moveUpItem) {
				model.moveUpItem(selectedItem.getFile());
			} else if (arg0.getSource() == moveDownItem) {
				model.moveDownItem(selectedItem.getFile());
			} else {
				return;
			}
			owner.onStateChanged();
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mouseReleased(final MouseEvent e) {
		showPopup(e);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mousePressed(final MouseEvent e) {
		showPopup(e);
	}
}
