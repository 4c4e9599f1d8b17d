/*
 * Shows the entries of a PageListModel as a five-row scrolling list of CheckBoxItem rows, with
 * this panel acting as the list's renderer, key listener and mouse listener. Clicks and the space
 * key flip the selected row's check state, then ask the owning OptionsDialog to recompute its
 * button states and repaint. When the session's display mode is not MODE_SIX, the constructor
 * disables the list and unchecks every row. hasCheckedItem lets the dialog test whether any row is
 * ticked.
 */
package com.evnorex.personal.view.dialog2;

import java.awt.Component;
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

final class CheckBoxListPanel extends JPanel implements ListCellRenderer,
		KeyListener, MouseListener {
	private static final int VISIBLE_ROWS = 5;

	private JList list;
	private OptionsDialog owner;

	@Override
	public void mouseClicked(MouseEvent event) {
		// The flag marks clicks to ignore: any right-button click, and in native mode a left click
		// whose modifiers are exactly the control mask.
		boolean macOS = false;
		if (event.getButton() == MouseEvent.BUTTON3)
			macOS = true;
		if (com.evnorex.personal.system.DialogHelper.isNativeMode()) {
			if (event.getButton() == MouseEvent.BUTTON1 &&
					event.getModifiers() == InputEvent.CTRL_MASK)
				macOS = true;
		}
		if (macOS || event.getButton() != MouseEvent.BUTTON1) return;
		// A single click toggles only when its x falls within the check box's horizontal span, so
		// a click on the label just selects the row.
		if (event.getClickCount() == 1) {
			java.awt.Point pos = event.getPoint();
			// locationToIndex only confirms that some row lies under the point; the toggle acts on
			// the list's selected value.
			if (list.locationToIndex(pos) != -1) {
				CheckBoxItem item = (CheckBoxItem) list.getSelectedValue();
				if (item != null && item.isEnabled()) {
					java.awt.Rectangle bounds = item.getBounds();
					if (pos.x >= bounds.x && pos.x <= bounds.x + bounds.width) {
						item.setChecked(!item.isChecked());
						owner.updateButtonStates();
						repaint();
					}
				}
			}
		} else if (event.getClickCount() == 2) {
			// A double click toggles wherever it lands on the row.
			CheckBoxItem item = (CheckBoxItem) list.getSelectedValue();
			if (item != null && item.isEnabled()) {
				item.setChecked(!item.isChecked());
				owner.updateButtonStates();
				repaint();
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		PageListModel ref = (PageListModel) list.getModel();
		int i = 0;
		while (i < ref.getSize()) {
			CheckBoxItem item = (CheckBoxItem) ref.getElementAt(i);
			item.setEnabled(enabled);
			// Disabling also clears every check, so while the list is disabled hasCheckedItem
			// returns false.
			if (!enabled) item.setChecked(false);
			i++;
		}
		list.setEnabled(enabled);
	}

	public int getItemCount() {
		return ((PageListModel)list.getModel()).getSize();
	}

	@Override
	public void mouseEntered(MouseEvent event) {
	}

	@Override
	public void mouseReleased(MouseEvent event) {
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int idx, boolean selected, boolean focused) {
		CheckBoxItem item = (CheckBoxItem) value;
		// Row objects are reused by the list, so both colours are reset on every call; disabled
		// rows never show selection colours.
		item.setBackground(item.isEnabled() && selected ?
				list.getSelectionBackground() : list.getBackground());
		item.setForeground(item.isEnabled() && selected ?
				list.getSelectionForeground() : list.getForeground());
		return item;
	}

	@Override
	public void keyReleased(KeyEvent event) {
	}

	@Override
	public void mousePressed(MouseEvent event) {
	}

	public CheckBoxListPanel(OptionsDialog owner) {
		this.owner = owner;
		list = new JList();
		list.setModel(new PageListModel(owner.getMainWindow(), owner.getSession()));
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(JList.VERTICAL);
		list.setVisibleRowCount(VISIBLE_ROWS);
		list.setCellRenderer(this);
		list.addKeyListener(this);
		list.addMouseListener(this);
		// Rows can be ticked only in MODE_SIX; in any other mode every row starts disabled and
		// unchecked.
		if (owner.getSession().getDisplayMode() != SearchFilter.MODE_SIX)
			this.setEnabled(false);
		JScrollPane scrollPane = new JScrollPane(list);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(scrollPane);
	}

	@Override
	public void mouseExited(MouseEvent event) {
	}

	@Override
	public void keyPressed(KeyEvent event) {
		// Forwarded so the dialog handles key presses while the list has focus.
		owner.keyPressed(event);
	}

	public boolean hasCheckedItem() {
		PageListModel ref = (PageListModel)list.getModel();
		int i = 0;
		while (i < ref.getSize()) {
			CheckBoxItem item = (CheckBoxItem) ref.getElementAt(i);
			// Returns at the first checked row; an empty model gives false.
			if (item.isChecked()) return true;
			i++;
		}
		return false;
	}

	public CheckBoxItem getItemAt(int idx) {
		CheckBoxItem item = (CheckBoxItem) ((PageListModel) list.getModel())
				.getElementAt(idx);
		return item;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		// Only the space character toggles, and only for a selected row that is enabled.
		if (event.getKeyChar() != KeyEvent.VK_SPACE) return;
		int idx = list.getSelectedIndex();
		if (idx != -1) {
			CheckBoxItem item = (CheckBoxItem)list.getSelectedValue();
			if (item != null && item.isEnabled()) {
				item.setChecked(!item.isChecked());
				owner.updateButtonStates();
				repaint();
			}
		}
	}
}
