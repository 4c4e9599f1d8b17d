/*
 * Lists items as single-selection StatePanel rows, each cycling through states 0, 1 and 2 on a
 * click or the space key. Below the list is a button that chooses one of two join options, and the
 * button's text is the only record of the choice. The button is enabled only while at least two
 * rows are in state 1; when it becomes disabled the option resets to 0, and getSelectedOption
 * reports 0 while it is disabled. Pressing it opens a popup whose two check items copy their label
 * and tooltip onto the button. Each state change refreshes the button, updates the owning dialog
 * and repaints.
 */
package com.evnorex.personal.view.dialog2;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import unnamed.XorStringDecoder;

final class OptionPanel extends JPanel implements ListCellRenderer, KeyListener, MouseListener, ActionListener {
    /**
     * getCount, getItem and updateToggle cast this list's model to ItemListModel2 and its elements
     * to StatePanel.
     */
    private JList list;
    private OptionsDialog owner;

    private static final int VISIBLE_ROWS = 5;
    /**
     * Created once in the constructor and refilled with new items each time showPopup runs.
     */
    private JPopupMenu popup;
    private static final int GAP_HEIGHT = 10;
    private JButton toggleButton;

    /**
     * Resolved once when the class loads, under the launcher's resource folder.
     */
    private static final String ICON_PATH = Launcher.getResourceDir() + File.separator + XorStringDecoder.decode("");
    private static final boolean ENABLED_FLAG = true;

    @Override
    public void keyPressed(KeyEvent e) {
        // Forwards key presses made while the list has focus to the owning dialog.
        owner.keyPressed(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    private void showPopup() {
        // The items are rebuilt on every opening so their checked marks follow the button's
        // current text; without removeAll the popup would gain two more items each time.
        popup.removeAll();
        popup.setInvoker(toggleButton);

        JCheckBoxMenuItem disjointItem = new JCheckBoxMenuItem(OptionsDialog.localizedText04);
        disjointItem.setToolTipText(OptionsDialog.localizedText05);
        // Only the item whose text equals the button's text is checked, so the popup marks the
        // current option.
        disjointItem.setSelected(toggleButton.getText().equals(disjointItem.getText()));
        // Both items report to actionPerformed, which tells them apart by their text.
        disjointItem.addActionListener(this);

        JCheckBoxMenuItem unionItem = new JCheckBoxMenuItem(OptionsDialog.localizedText06);
        unionItem.setToolTipText(OptionsDialog.localizedText07);
        unionItem.setSelected(toggleButton.getText().equals(unionItem.getText()));
        unionItem.addActionListener(this);

        popup.add(disjointItem);
        popup.add(unionItem);

        // 将弹窗显示在按钮底部垂直坐标处
        int x = 0;
        // With x 0 and y equal to the button height, for example 24, the popup opens flush with
        // the button's left edge and 24 pixels below its top.
        int y = toggleButton.getSize().height;
        popup.show(toggleButton, x, y);
    }

    /**
     * Maps the button text back to an option number: 0 for the first label and 1 for the second. A
     * disabled button, or text that matches neither label, gives 0.
     */
    public int getSelectedOption() {
        if (toggleButton.isEnabled()) {
            if (toggleButton.getText().equals(OptionsDialog.localizedText04))
                return 0;
            else if (toggleButton.getText().equals(OptionsDialog.localizedText06))
                return 1;
        }
        return 0;
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void keyTyped(KeyEvent event) {
        // 空格键切换状态
        if (event.getKeyChar() == KeyEvent.VK_SPACE) {
            int index = list.getSelectedIndex();

            if (index != -1) {
                StatePanel row = (StatePanel) list.getSelectedValue();

                if (row != null) {
                    // Cycles 0 to 1 to 2 and back to 0. Any other state is left as it is, but the
                    // refresh calls below still run.
                    if (row.getState() == 0)
                        row.setState(1);
                    else if (row.getState() == 1)
                        row.setState(2);
                    else if (row.getState() == 2)
                        row.setState(0);

                    // updateToggle has to run after the state change because it counts the rows in
                    // state 1.
                    updateToggle();
                    owner.updateButtonStates();
                    repaint();
                }
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        boolean rightClick = false;

        // 右键点击
        if (event.getButton() == MouseEvent.BUTTON3)
            rightClick = true;

        // 此模式下 Ctrl+左键视为右键
        if (DialogHelper.isNativeMode()) {
            if (event.getButton() == MouseEvent.BUTTON1 && event.getModifiers() == InputEvent.CTRL_MASK)
                rightClick = true;
        }

        if (!rightClick && event.getButton() == MouseEvent.BUTTON1) {
            if (event.getClickCount() == 1) {
                Point pt = event.getPoint();
                // Gives -1 only for an empty list; a click below the last row still maps to the
                // last row.
                int index = list.locationToIndex(pt);

                if (index != -1) {
                    // The selected row is changed rather than the row at index. Its bounds are not
                    // tested, so any single left click in the list moves that row's state forward.
                    StatePanel row = (StatePanel) list.getSelectedValue();

                    if (row != null) {
                        Rectangle rect = row.getBounds();

                        // 切换: 0 -> 1 -> 2 -> 0
                        if (row.getState() == 0)
                            row.setState(1);
                        else if (row.getState() == 1)
                            row.setState(2);
                        else if (row.getState() == 2)
                            row.setState(0);

                        updateToggle();
                        owner.updateButtonStates();
                        repaint();
                    }
                }
            } else if (event.getClickCount() == 2) {

            }
        }
    }

    public int getCount() {
        return ((ItemListModel2) list.getModel()).getSize();
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();

        // A click on the button opens the popup. A chosen menu item copies its option's label and
        // tooltip onto the button, and that is how the choice is stored.
        if (source.equals(toggleButton))
            showPopup();
        else if (source instanceof JMenuItem) {
            JMenuItem item = (JMenuItem) source;

            // Items are matched by text because they are recreated on every showPopup, so no
            // lasting reference exists to compare against.
            if (item.getText().equals(OptionsDialog.localizedText04)) {
                if (!toggleButton.getText().equals(OptionsDialog.localizedText04)) {
                    toggleButton.setText(OptionsDialog.localizedText04);
                    toggleButton.setToolTipText(OptionsDialog.localizedText05);
                }
            } else if (item.getText().equals(OptionsDialog.localizedText06)) {
                if (!toggleButton.getText().equals(OptionsDialog.localizedText06)) {
                    toggleButton.setText(OptionsDialog.localizedText06);
                    toggleButton.setToolTipText(OptionsDialog.localizedText07);
                }
            }
        }
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected, boolean cellHasFocus) {
        // The shared row component is recoloured on every call so it never keeps the colours from
        // an earlier selected paint.
        StatePanel itemLabel = (StatePanel) value;

        Color bgColor = isSelected ? list.getSelectionBackground() : list.getBackground();
        itemLabel.setBackground(bgColor);

        if (isSelected)
            itemLabel.setForeground(list.getSelectionForeground());
        else
            itemLabel.setForeground(list.getForeground());

        return itemLabel;
    }

    /**
     * Order matters here: the model must be set before updateToggle counts rows, and toggleButton
     * must exist before setOption and updateToggle read or change it.
     */
    public OptionPanel(OptionsDialog owner) {
        this.owner = owner;

        // 构建结果集并构建视图
        list = new JList();
        list.setModel(new ItemListModel2(owner.getMainWindow(), this.owner.getSession()));
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setLayoutOrientation(JList.VERTICAL);
        list.setVisibleRowCount(VISIBLE_ROWS);
        list.setCellRenderer(this);
        list.addKeyListener(this);
        list.addMouseListener(this);

        // 创建按钮和弹窗
        toggleButton = new JButton();
        toggleButton.setIcon(new ImageIcon(ICON_PATH));
        toggleButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        // Placing the text on the left puts the icon to the right of the button text.
        toggleButton.setHorizontalTextPosition(SwingConstants.LEFT);
        toggleButton.setFocusPainted(false);
        toggleButton.addActionListener(this);

        // 设置字体或边距
        if (DialogHelper.isNativeMode())
            toggleButton.setFont(getFont());
        else
            toggleButton.setMargin(new Insets(0, 3, 0, 3));

        // The session's join mode sets the starting button text; a value other than 0 or 1 leaves
        // the text unset. updateToggle then disables the button and resets it to option 0 unless
        // two rows already start in state 1.
        setOption(this.owner.getSession().getJoinMode());
        updateToggle();

        popup = new JPopupMenu();

        JScrollPane scroller = new JScrollPane(list);

        JPanel togglePanel = new JPanel();
        togglePanel.setLayout(new BorderLayout());

        togglePanel.add(toggleButton, XorStringDecoder.decode(""));

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(scroller);
        // A fixed 10-pixel vertical gap separates the list from the button row.
        add(Box.createRigidArea(new Dimension(0, GAP_HEIGHT)));
        add(togglePanel);
    }

    /**
     * Counting stops at the second state-1 row, since two are enough to enable the button. For
     * example, states 1, 0, 1 enable it, while 1, 2, 0 disable it and reset the option to 0. The
     * reset happens only when the button changes from enabled to disabled.
     */
    public void updateToggle() {
        // 少于两项状态为 1 时禁用
        boolean enabled = false;
        ItemListModel2 model = (ItemListModel2) list.getModel();
        int type1Count = 0;

        for (int i = 0, size = model.getSize(); i < size; i++) {
            StatePanel row = (StatePanel) model.getElementAt(i);

            if (row.getState() == 1) {
                type1Count++;

                if (type1Count == 2) {
                    enabled = true;
                    break;
                }
            }
        }

        if (toggleButton.isEnabled() != enabled) {
            toggleButton.setEnabled(enabled);

            if (!enabled)
                setOption(0);
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    /**
     * The cast relies on every list element being a StatePanel.
     */
    public StatePanel getItem(int index) {
        StatePanel item = (StatePanel) ((ItemListModel2) list.getModel()).getElementAt(index);

        return item;
    }

    /**
     * Values other than 0 and 1 are ignored and leave the button unchanged.
     */
    public void setOption(int option) {
        if (option == 0) {
            toggleButton.setText(OptionsDialog.localizedText04);
            toggleButton.setToolTipText(OptionsDialog.localizedText05);
        } else if (option == 1) {
            toggleButton.setText(OptionsDialog.localizedText06);
            toggleButton.setToolTipText(OptionsDialog.localizedText07);
        }
    }
}
