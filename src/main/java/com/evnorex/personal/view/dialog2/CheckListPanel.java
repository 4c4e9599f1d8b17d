/*
 * Shows the items of an ItemListModel as a five-row, single-selection scrolling list of
 * CheckLabelPanel rows, and lets the user flip a row's checked state. The panel is its own cell
 * renderer, so each row component is recoloured and returned directly. A single left click inside
 * the selected row's horizontal bounds, a double left click, or the space key each toggle the row.
 * After each toggle the owning dialog updates its buttons and the panel repaints. Key presses made
 * in the list are forwarded to the owner.
 */
package com.evnorex.personal.view.dialog2;

import com.evnorex.personal.system.DialogHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

final class CheckListPanel extends JPanel implements ListCellRenderer, KeyListener, MouseListener {
    private static final int VISIBLE_ROWS = 5;

    /**
     * getCount and getItem cast this list's model to ItemListModel, so a model of another type
     * would make them throw ClassCastException.
     */
    private JList list;
    private OptionsDialog owner;

    public int getCount() {
        return ((ItemListModel) list.getModel()).getSize();
    }

    /**
     * The cast relies on ItemListModel filling the model only with CheckLabelPanel elements.
     */
    public CheckLabelPanel getItem(int index) {
        CheckLabelPanel item = (CheckLabelPanel) ((ItemListModel) list.getModel()).getElementAt(index);

        return item;
    }

    @Override
    public void keyReleased(KeyEvent event) {
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected, boolean cellHasFocus) {
        // Rows are components that are reused for every paint, so both colours must be set on
        // every call; otherwise a row that was once painted as selected would keep the selection
        // colours.
        CheckLabelPanel itemLabel = (CheckLabelPanel) value;

        Color bgColor = isSelected ? list.getSelectionBackground() : list.getBackground();
        itemLabel.setBackground(bgColor);

        if (isSelected) {
            itemLabel.setForeground(list.getSelectionForeground());
        } else {
            itemLabel.setForeground(list.getForeground());
        }

        return itemLabel;
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        boolean rightClick = false;

        // 右键点击
        if (event.getButton() == MouseEvent.BUTTON3) {
            rightClick = true;
        }

        // 此模式下 Ctrl+左键视为右键
        if (DialogHelper.isNativeMode()) {
            // The modifiers must equal CTRL_MASK exactly, so a left click with Ctrl and Shift held
            // is not mapped and still toggles below.
            if (event.getButton() == MouseEvent.BUTTON1 && event.getModifiers() == InputEvent.CTRL_MASK) {
                rightClick = true;
            }
        }

        // Real or mapped right clicks fall through and do nothing; only plain left clicks toggle.
        if (!rightClick && event.getButton() == MouseEvent.BUTTON1) {
            if (event.getClickCount() == 1) {
                // 单击仅在复选框范围内时切换
                Point pt = event.getPoint();
                // locationToIndex gives -1 only for an empty list; any other point maps to the
                // nearest row, even below the last one.
                int index = list.locationToIndex(pt);

                if (index != -1) {
                    // The selected row is toggled rather than the row at index, so this relies on
                    // the list having already selected the clicked row.
                    CheckLabelPanel row = (CheckLabelPanel) list.getSelectedValue();

                    if (row != null) {
                        Rectangle rect = row.getBounds();

                        // Only the x range of the row's bounds is tested. For example, with bounds
                        // at x 0 and width 20, a click at x 15 toggles and a click at x 30 does
                        // not.
                        if (pt.x >= rect.x && pt.x <= (rect.x + rect.width)) {
                            row.setSelected(!row.isSelected());
                            // The dialog is told first so its buttons match the new state. The
                            // repaint is needed because changing a renderer component does not
                            // redraw the list by itself.
                            owner.updateButtonStates();
                            repaint();
                        }
                    }
                }
            } else if (event.getClickCount() == 2) {
                // A double click toggles the selected row wherever it lands in the row.
                CheckLabelPanel row = (CheckLabelPanel) list.getSelectedValue();

                if (row != null) {
                    row.setSelected(!row.isSelected());
                    owner.updateButtonStates();
                    repaint();
                }
            }
        }
    }

    @Override
    public void keyTyped(KeyEvent event) {
        // 空格键切换选中状态
        if (event.getKeyChar() == KeyEvent.VK_SPACE) {
            int index = list.getSelectedIndex();

            // Both this index check and the null check below guard against an empty selection.
            if (index != -1) {
                CheckLabelPanel row = (CheckLabelPanel) list.getSelectedValue();

                if (row != null) {
                    row.setSelected(!row.isSelected());
                    owner.updateButtonStates();
                    repaint();
                }
            }
        }
    }

    /**
     * The owner's main window and session are passed to ItemListModel as its source and filter.
     * Listeners are added to the list, not the panel, so they fire only while the list has focus
     * or is under the pointer.
     */
    public CheckListPanel(OptionsDialog owner) {
        this.owner = owner;

        // 构建结果集并构建视图
        list = new JList();
        list.setModel(new ItemListModel(this.owner.getMainWindow(), owner.getSession()));
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setLayoutOrientation(JList.VERTICAL);
        list.setVisibleRowCount(VISIBLE_ROWS);
        list.setCellRenderer(this);
        list.addKeyListener(this);
        list.addMouseListener(this);

        JScrollPane scroller = new JScrollPane(list);

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(scroller);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Forwarded so the dialog still sees key presses made while the list has focus; key
        // releases are ignored, and of the typed keys only space is acted on.
        owner.keyPressed(e);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }
}
