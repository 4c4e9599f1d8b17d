/*
 * Shows the entries of a SelectionListModel as a five-row scrolling list of CheckRow items, with
 * this panel acting as the list's renderer, key listener and mouse listener. Space, a double
 * click, or a single left click inside the x span of the row's reported bounds flips the selected
 * row's check state. After each flip the owning OptionsDialog recomputes its buttons and the panel
 * repaints. Unlike the page list, no enabled state is checked, so every row can be toggled and
 * selection colours always show.
 */
package com.evnorex.personal.view.dialog2;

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

import com.evnorex.personal.system.DialogHelper;

final class SelectableListPanel extends JPanel implements ListCellRenderer,
		KeyListener, MouseListener
{
	private static final int VISIBLE_ROWS = 5;

	private JList list;
	private OptionsDialog owner;

	public SelectableListPanel(OptionsDialog owner)
	{
		this.owner = owner;

		this.list = new JList();
		this.list.setModel(new SelectionListModel(owner.getMainWindow(), owner.getSession()));
		this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.list.setLayoutOrientation(JList.VERTICAL);
		this.list.setVisibleRowCount(VISIBLE_ROWS);
		this.list.setCellRenderer(this);
		this.list.addKeyListener(this);
		this.list.addMouseListener(this);

		JScrollPane scrollPane = new JScrollPane(this.list);

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(scrollPane);
	}
	
	public CheckRow getItemAt(int index)
	{
		CheckRow row = (CheckRow) ((SelectionListModel) this.list.getModel())
				.getElementAt(index);
		return row;
	}
	
	public int getItemCount()
	{
		return ((SelectionListModel) this.list.getModel()).getSize();
	}

	@Override
	public void mouseExited(MouseEvent event)
	{
	}

	@Override
	public void mouseReleased(MouseEvent event)
	{
	}

	@Override
	public void keyPressed(KeyEvent event)
	{
		// Forwarded so the dialog handles key presses while the list has focus.
		this.owner.keyPressed(event);
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus)
	{
		CheckRow row;

		row = (CheckRow) value;
		// Row objects are reused across calls, so both colours are set each time to clear an
		// earlier highlight.
		row.setBackground(isSelected ? list.getSelectionBackground() : list
				.getBackground());
		row.setForeground(isSelected ? list.getSelectionForeground() : list
				.getForeground());
		return row;
	}

	@Override
	public void mouseEntered(MouseEvent event)
	{
	}

	@Override
	public void mousePressed(MouseEvent event)
	{
	}

	@Override
	public void keyReleased(KeyEvent event)
	{
	}

	@Override
	public void keyTyped(KeyEvent event)
	{
		CheckRow row;
		int index;

		if (event.getKeyChar() == KeyEvent.VK_SPACE)
		{
			// With nothing selected, space does nothing.
			if ((index = list.getSelectedIndex()) != -1)
			{
				if ((row = (CheckRow) list.getSelectedValue()) != null)
				{
					row.setChecked(row.isChecked() ? false : true);
					this.owner.updateButtonStates();
					repaint();
				}
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent event)
	{
		CheckRow row;
		boolean macOS;
		Point pos;
		Rectangle bounds;

		// The flag excludes right clicks, and in native mode left clicks whose modifiers are
		// exactly the control mask.
		macOS = false;
		if (event.getButton() == MouseEvent.BUTTON3)
			macOS = true;
		if (DialogHelper.isNativeMode())
		{
			if (event.getButton() == MouseEvent.BUTTON1
					&& event.getModifiers() == InputEvent.CTRL_MASK)
				macOS = true;
		}
		if (!macOS && event.getButton() == MouseEvent.BUTTON1)
		{
			if (event.getClickCount() == 1)
			{
				pos = event.getPoint();
				// locationToIndex only confirms that a row lies under the point; the toggle acts
				// on the selected value and only when x falls within row.getBounds().
				if (this.list.locationToIndex(pos) != -1)
				{
					if ((row = (CheckRow) this.list.getSelectedValue()) != null)
					{
						bounds = row.getBounds();
						if (pos.x >= bounds.x
								&& pos.x <= (bounds.x + bounds.width))
						{
							row.setChecked(row.isChecked() ? false : true);
							this.owner.updateButtonStates();
							repaint();
						}
					}
				}
			}
			else if (event.getClickCount() == 2)
			{
				// Double clicks toggle regardless of where they land on the row.
				if ((row = (CheckRow) this.list.getSelectedValue()) != null)
				{
					row.setChecked(row.isChecked() ? false : true);
					this.owner.updateButtonStates();
					repaint();
				}
			}
		}
	}
}
