/*
 * Shows a button whose text names the current display type, chosen from seven localized strings in
 * OptionsDialog, and opens a popup of check-box items to change it. The button text itself holds
 * the state: getTypeIndex maps it back to 0–6 by string comparison, and setTypeIndex or a menu
 * choice writes it. Each change also tells the owning OptionsDialog to lock its items for indices
 * 0–5 or to unlock them for index 6, and menu choices also call updateButtonStates.
 * disableSixthOption and enableSixthOption set the flag that decides whether the index-6 item
 * appears the next time the menu is built.
 */
package com.evnorex.personal.view.dialog2;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import unnamed.XorStringDecoder;

final class TypeSelectorButton extends JPanel implements ActionListener {
    private OptionsDialog settings;
    private JButton button;
    private JPopupMenu popupMenu;
    /**
     * This flag is read only in showMenu, so toggling it takes effect the next time the menu
     * opens; it does not change the current button text.
     */
    private boolean sixthOptionEnabled;
    /**
     * The icon path is built once at class load from the launcher's resource directory, the
     * platform separator and a decoded file name.
     */
    private static final String iconPath = new StringBuilder(String.valueOf(Launcher.getResourceDir())).append(File.separator).append(XorStringDecoder.decode("")).toString();

    public void disableSixthOption() {
        this.sixthOptionEnabled = false;
    }

    /**
     * Index 6 unlocks the items and indices 0 to 5 lock them; any other value leaves both text and
     * lock state unchanged. Unlike a menu choice, this does not call updateButtonStates, and it
     * runs even when the index matches the text already shown.
     */
    public void setTypeIndex(int selectedIndex) {
        if (selectedIndex == 0) {
            this.button.setText(OptionsDialog.localizedText08);
            this.button.setToolTipText(OptionsDialog.localizedText09);
            this.settings.lockItems();
        } else if (selectedIndex == 1) {
            this.button.setText(OptionsDialog.localizedText10);
            this.button.setToolTipText(OptionsDialog.localizedText11);
            this.settings.lockItems();
        } else if (selectedIndex == 2) {
            this.button.setText(OptionsDialog.localizedText12);
            this.button.setToolTipText(OptionsDialog.localizedText13);
            this.settings.lockItems();
        } else if (selectedIndex == 3) {
            this.button.setText(OptionsDialog.localizedText14);
            this.button.setToolTipText(OptionsDialog.localizedText15);
            this.settings.lockItems();
        } else if (selectedIndex == 4) {
            this.button.setText(OptionsDialog.localizedText16);
            this.button.setToolTipText(OptionsDialog.localizedText17);
            this.settings.lockItems();
        } else if (selectedIndex == 5) {
            this.button.setText(OptionsDialog.localizedText18);
            this.button.setToolTipText(OptionsDialog.localizedText19);
            this.settings.lockItems();
        } else if (selectedIndex == 6) {
            this.button.setText(OptionsDialog.localizedText20);
            this.button.setToolTipText(OptionsDialog.localizedText21);
            this.settings.unlockItems();
        }
    }

    public TypeSelectorButton(OptionsDialog set) {
        this.settings = set;
        this.button = new JButton();
        this.popupMenu = new JPopupMenu();
        this.sixthOptionEnabled = true;
        // The starting text follows the session's display mode: modes 1 to 6 pick the matching
        // pair of strings, and 0 or any other value falls back to index 0's text. For example,
        // mode 9 shows localizedText08, and getTypeIndex then returns 0. No lock or unlock call is
        // made here.
        SearchFilter session = this.settings.getSession();
        if (session.getDisplayMode() == 1) {
            this.button.setText(OptionsDialog.localizedText10);
            this.button.setToolTipText(OptionsDialog.localizedText11);
        } else if (session.getDisplayMode() == 2) {
            this.button.setText(OptionsDialog.localizedText12);
            this.button.setToolTipText(OptionsDialog.localizedText13);
        } else if (session.getDisplayMode() == 3) {
            this.button.setText(OptionsDialog.localizedText14);
            this.button.setToolTipText(OptionsDialog.localizedText15);
        } else if (session.getDisplayMode() == 4) {
            this.button.setText(OptionsDialog.localizedText16);
            this.button.setToolTipText(OptionsDialog.localizedText17);
        } else if (session.getDisplayMode() == 5) {
            this.button.setText(OptionsDialog.localizedText18);
            this.button.setToolTipText(OptionsDialog.localizedText19);
        } else if (session.getDisplayMode() == 6) {
            this.button.setText(OptionsDialog.localizedText20);
            this.button.setToolTipText(OptionsDialog.localizedText21);
        } else {
            this.button.setText(OptionsDialog.localizedText08);
            this.button.setToolTipText(OptionsDialog.localizedText09);
        }
        this.button.setIcon(new ImageIcon(iconPath));
        // The empty border leaves 4 pixels above and below and 6 at each side; text position 2 is
        // SwingConstants.LEFT, which puts the text left of the icon.
        this.button.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        this.button.setHorizontalTextPosition(2);
        this.button.setFocusPainted(false);
        this.button.addActionListener(this);
        // In native mode the button takes the panel's font; otherwise it gets a 3-pixel margin at
        // each side.
        if (DialogHelper.isNativeMode()) {
            this.button.setFont(getFont());
        } else {
            this.button.setMargin(new Insets(0, 3, 0, 3));
        }
        setLayout(new BorderLayout());
        add(this.button, XorStringDecoder.decode(""));
    }

    /**
     * This reverses the texts set above, testing indices 1 to 6 in order; text that matches none
     * of them, including localizedText08, gives 0.
     */
    public int getTypeIndex() {
        if (this.button.getText().equals(OptionsDialog.localizedText10)) {
            return 1;
        }
        if (this.button.getText().equals(OptionsDialog.localizedText12)) {
            return 2;
        }
        if (this.button.getText().equals(OptionsDialog.localizedText14)) {
            return 3;
        }
        if (this.button.getText().equals(OptionsDialog.localizedText16)) {
            return 4;
        }
        if (this.button.getText().equals(OptionsDialog.localizedText18)) {
            return 5;
        }
        if (this.button.getText().equals(OptionsDialog.localizedText20)) {
            return 6;
        }
        return 0;
    }

    public void enableSixthOption() {
        this.sixthOptionEnabled = true;
    }

    private void showMenu() {
        // The menu is rebuilt from scratch each time it opens, so the checked item and the
        // presence of the index-6 item match the state at that moment.
        this.popupMenu.removeAll();
        this.popupMenu.setInvoker(this.button);
        JCheckBoxMenuItem item_1 = new JCheckBoxMenuItem(OptionsDialog.localizedText08);
        item_1.setToolTipText(OptionsDialog.localizedText09);
        // An item is checked when its text equals the button's, so the current type's item is
        // marked. If the button shows index 6's text while that item is left out, no item is
        // checked.
        item_1.setSelected(this.button.getText().equals(item_1.getText()));
        item_1.addActionListener(this);
        JCheckBoxMenuItem item_2 = new JCheckBoxMenuItem(OptionsDialog.localizedText10);
        item_2.setToolTipText(OptionsDialog.localizedText11);
        item_2.setSelected(this.button.getText().equals(item_2.getText()));
        item_2.addActionListener(this);
        JCheckBoxMenuItem item_3 = new JCheckBoxMenuItem(OptionsDialog.localizedText12);
        item_3.setToolTipText(OptionsDialog.localizedText13);
        item_3.setSelected(this.button.getText().equals(item_3.getText()));
        item_3.addActionListener(this);
        JCheckBoxMenuItem item_4 = new JCheckBoxMenuItem(OptionsDialog.localizedText14);
        item_4.setToolTipText(OptionsDialog.localizedText15);
        item_4.setSelected(this.button.getText().equals(item_4.getText()));
        item_4.addActionListener(this);
        JCheckBoxMenuItem item_5 = new JCheckBoxMenuItem(OptionsDialog.localizedText16);
        item_5.setToolTipText(OptionsDialog.localizedText17);
        item_5.setSelected(this.button.getText().equals(item_5.getText()));
        item_5.addActionListener(this);
        JCheckBoxMenuItem item_6 = new JCheckBoxMenuItem(OptionsDialog.localizedText18);
        item_6.setToolTipText(OptionsDialog.localizedText19);
        item_6.setSelected(this.button.getText().equals(item_6.getText()));
        item_6.addActionListener(this);
        // While the flag is off, this item stays null and is skipped, so the menu has six items
        // instead of seven.
        JCheckBoxMenuItem item_7 = null;
        if (this.sixthOptionEnabled) {
            item_7 = new JCheckBoxMenuItem(OptionsDialog.localizedText20);
            item_7.setToolTipText(OptionsDialog.localizedText21);
            item_7.setSelected(this.button.getText().equals(item_7.getText()));
            item_7.addActionListener(this);
        }
        this.popupMenu.add(item_1);
        this.popupMenu.add(item_2);
        this.popupMenu.add(item_3);
        this.popupMenu.add(item_4);
        this.popupMenu.add(item_5);
        this.popupMenu.add(item_6);
        if (item_7 != null) {
            this.popupMenu.add(item_7);
        }
        // The menu opens just below the button, at x 0 and y equal to the button's height, for
        // example y 24 for a 24-pixel-high button.
        this.popupMenu.show(this.button, 0, this.button.getSize().height);
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        // The same listener serves the button and every menu item, told apart by source: a button
        // click only opens the menu, and a menu item click changes the type.
        if (obj.equals(this.button)) {
            showMenu();
        } else if (obj instanceof JMenuItem) {
            JMenuItem item2 = (JMenuItem) obj;
            // Menu items are matched by their text against the same localized strings. Picking the
            // type already shown does nothing, so lockItems, unlockItems and updateButtonStates
            // run only on a real change.
            if (item2.getText().equals(OptionsDialog.localizedText08)) {
                if (!this.button.getText().equals(OptionsDialog.localizedText08)) {
                    this.button.setText(OptionsDialog.localizedText08);
                    this.button.setToolTipText(OptionsDialog.localizedText09);
                    // The lock change is made before updateButtonStates is called.
                    this.settings.lockItems();
                    this.settings.updateButtonStates();
                }
            } else if (item2.getText().equals(OptionsDialog.localizedText10)) {
                if (!this.button.getText().equals(OptionsDialog.localizedText10)) {
                    this.button.setText(OptionsDialog.localizedText10);
                    this.button.setToolTipText(OptionsDialog.localizedText11);
                    this.settings.lockItems();
                    this.settings.updateButtonStates();
                }
            } else if (item2.getText().equals(OptionsDialog.localizedText12)) {
                if (!this.button.getText().equals(OptionsDialog.localizedText12)) {
                    this.button.setText(OptionsDialog.localizedText12);
                    this.button.setToolTipText(OptionsDialog.localizedText13);
                    this.settings.lockItems();
                    this.settings.updateButtonStates();
                }
            } else if (item2.getText().equals(OptionsDialog.localizedText14)) {
                if (!this.button.getText().equals(OptionsDialog.localizedText14)) {
                    this.button.setText(OptionsDialog.localizedText14);
                    this.button.setToolTipText(OptionsDialog.localizedText15);
                    this.settings.lockItems();
                    this.settings.updateButtonStates();
                }
            } else if (item2.getText().equals(OptionsDialog.localizedText16)) {
                if (!this.button.getText().equals(OptionsDialog.localizedText16)) {
                    this.button.setText(OptionsDialog.localizedText16);
                    this.button.setToolTipText(OptionsDialog.localizedText17);
                    this.settings.lockItems();
                    this.settings.updateButtonStates();
                }
            } else if (item2.getText().equals(OptionsDialog.localizedText18)) {
                if (!this.button.getText().equals(OptionsDialog.localizedText18)) {
                    this.button.setText(OptionsDialog.localizedText18);
                    this.button.setToolTipText(OptionsDialog.localizedText19);
                    this.settings.lockItems();
                    this.settings.updateButtonStates();
                }
            } else if (item2.getText().equals(OptionsDialog.localizedText20) && !this.button.getText().equals(OptionsDialog.localizedText20)) {
                this.button.setText(OptionsDialog.localizedText20);
                this.button.setToolTipText(OptionsDialog.localizedText21);
                this.settings.unlockItems();
                this.settings.updateButtonStates();
            }
        }
    }
}
