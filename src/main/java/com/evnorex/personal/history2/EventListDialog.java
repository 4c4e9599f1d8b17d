/*
 * Shows, in a non-modal dialog, the time slots that ModelFacade.getGroups returns for one item,
 * sorted with ReminderComparator into a five-column table. A static table maps each item id to its
 * dialog. open reuses a dialog that is still displayable, or builds and registers a new one, and
 * refresh or refreshAll reload the rows of registered dialogs. Closing only hides the window, so a
 * later open shows the same dialog again. A row click passes the slot's end date and the mouse
 * event to the outline panel's tree and refreshes its header; a double click also opens the
 * reminder dialog for that slot.
 */
package com.evnorex.personal.history2;

import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import unnamed.XorStringDecoder;

public final class EventListDialog extends JDialog
implements MouseListener, KeyListener, WindowListener
{

	/**
	 * Shared source of the localized title template and the column headings.
	 */
	private static LocaleStrings strings = LocaleStrings.getInstance();

	private ModelFacade eventLoader;

	private JScrollPane scrollPane;

	/**
	 * Sorted slots behind the current rows. mouseClicked maps a table row straight to an index
	 * here, so loadRows replaces this list and the model together.
	 */
	private List<TimeSlot> events;

	// One dialog per thought id.
	private static Hashtable<Value, EventListDialog> openDialogs = new Hashtable<Value, EventListDialog>();
	/**
	 * Headings for model columns 0 to 4, in the same order that loadRows fills each row.
	 */
	private static final String columnTitles[] = {
		XorStringDecoder.decode(""), XorStringDecoder.decode(""), EventListDialog.strings.getText(XorStringDecoder.decode("")), LocaleStrings.getInstance().getText(XorStringDecoder.decode("")), LocaleStrings.getInstance().getText(XorStringDecoder.decode("")) };

	/**
	 * Key of this dialog in openDialogs, and the id whose slots loadRows requests.
	 */
	private Value thoughtId;

	private JTable table;

	private JPanel panel;

	private OutlinePanel listener;

	private MainWindow owner;

	/**
	 * Private so every dialog is created through open, which registers it. initTable must run
	 * before loadRows, because loadRows sets the model on the table that initTable creates.
	 */
	private EventListDialog(Item item, OutlinePanel lstn, MainWindow own)
	{
		// false makes the dialog non-modal, so the main window stays usable while it is open.
		super(own.getOwnerFrame(), false);
		thoughtId = item.getId();
		listener = lstn;
		owner = own;
		eventLoader = new ModelFacade(own);
		String title = strings.getText(XorStringDecoder.decode(""));
		// replaceAll puts the item name wherever the placeholder pattern matches the localized
		// template.
		title = title.replaceAll(XorStringDecoder.decode(""), item.getName());
		setTitle(title);
		initTable();
		scrollPane = new JScrollPane();
		scrollPane.setViewportView(table);
		scrollPane.getViewport().setBackground(Color.WHITE);
		panel = new JPanel(new BorderLayout());
		panel.add(scrollPane, XorStringDecoder.decode(""));
		panel.setMinimumSize(new Dimension(200, 50));
		loadRows();
		table.addMouseListener(this);
		add(panel);
		addWindowListener(this);
	}

	public void mouseExited(MouseEvent mouseevent)
	{
	}

	/**
	 * Removes entries whose dialog is hidden. iter.remove goes through the key set to the
	 * Hashtable itself, which avoids a ConcurrentModificationException during the loop.
	 */
	private static void removeClosed()
	{
		java.util.Set<Value> keys = openDialogs.keySet();
		for (Iterator<Value> iter = keys.iterator(); iter.hasNext();)
		{
			Value key = iter.next();
			if (!((JDialog)openDialogs.get(key)).isVisible())
				iter.remove();
		}

	}

	/**
	 * A registered dialog that is still displayable gets fresh rows and is shown again. Otherwise
	 * a new one is built, sized and registered under the item id, replacing any disposed entry.
	 */
	public static EventListDialog open(Item item, OutlinePanel lstn, MainWindow own)
	{
		EventListDialog dialog;
		if ((dialog = openDialogs.get(item.getId())) != null && dialog.isDisplayable())
		{
			dialog.loadRows();
			dialog.setVisible(true);
			return dialog;
		}
		dialog = new EventListDialog(item, lstn, own);
		dialog.pack();
		int width = dialog.getWidth();
		// Height is ten rows, so a row height of 16 gives 160 pixels; the width comes from pack.
		int height = dialog.table.getRowHeight() * 10;
		dialog.setBounds(new Rectangle(width, height));
		// setBounds left the dialog at the origin; this moves it to the centre of the main window.
		dialog.setLocationRelativeTo(Launcher.getMainWindow());
		dialog.setVisible(true);
		openDialogs.put(item.getId(), dialog);
		return dialog;
	}

	/**
	 * Returns the registered dialog even if it is hidden, or null when the id has none.
	 */
	public static EventListDialog findOpen(Value id)
	{
		return (EventListDialog)openDialogs.get(id);
	}

	private void loadRows()
	{
		events = eventLoader.getGroups(thoughtId);
		java.util.Collections.sort(events, new ReminderComparator());
		// Each row holds five cells in the column order of columnTitles.
		Object rowData[][] = new Object[events.size()][5];
		int row = 0;
		for (int i = 0; i < events.size(); i++)
		{
			TimeSlot slot = (TimeSlot)events.get(row);
			// Column 0 starts as a Boolean that is true only for kind value 3. Statuses 1 to 4
			// replace it with a marker string.
			rowData[row][0] = new Boolean(slot.getKindValue() == 3);
			rowData[row][1] = (new StringBuilder()).append(slot.color).toString();
			rowData[row][2] = slot.getPrefix();
			rowData[row][3] = slot.getStartTimeText();
			rowData[row][4] = slot.getTimeText();
			if (slot.getStatus() == 1 || slot.getStatus() == 2 || slot.getStatus() == 3)
			{
				rowData[row][3] = strings.getText(XorStringDecoder.decode(""));
				rowData[row][0] = XorStringDecoder.decode("");
			} else
			if (slot.getStatus() == 4)
			{
				// Status 4 keeps all but the last four characters of the start-time text and
				// appends a localized text, so a 12-character text keeps its first 8. The text
				// needs at least four characters.
				String text = rowData[row][3].toString().substring(0, rowData[row][3].toString().length() - 4);
				text = (new StringBuilder(String.valueOf(text))).append(strings.getText(XorStringDecoder.decode(""))).toString();
				rowData[row][3] = text;
				rowData[row][0] = XorStringDecoder.decode("");
			}
			row++;
		}

		// Automatic column creation is off, so the five columns from initTable keep their widths
		// when the model is swapped.
		ImageTableModel dataModel = new ImageTableModel(rowData, columnTitles);
		table.setModel(dataModel);
		repaint();
	}

	/**
	 * Hiding rather than disposing keeps the dialog displayable and registered, so open and
	 * refresh still reach it.
	 */
	public void windowClosing(WindowEvent windowevent)
	{
		setVisible(false);
	}

	public void mouseReleased(MouseEvent mouseevent)
	{
	}

	/**
	 * Reloads every registered dialog, hidden ones included, then prunes hidden dialogs only once
	 * more than ten are registered. For example, eleven entries with four hidden leave seven.
	 */
	public static void refreshAll()
	{
		java.util.Set<Value> keys = openDialogs.keySet();
		// The loop body is empty; refresh runs in the update clause for each key.
		for (Iterator<Value> iter = keys.iterator(); iter.hasNext(); refresh(iter.next()));
		if (openDialogs.size() > 10)
			removeClosed();
	}

	public void windowActivated(WindowEvent windowevent)
	{
	}

	public void windowDeactivated(WindowEvent windowevent)
	{
	}

	/**
	 * A null id, or an id with no registered dialog, does nothing.
	 */
	public static void refresh(Value id)
	{
		if (id == null)
			return;
		EventListDialog dialog;
		if ((dialog = openDialogs.get(id)) == null)
		{
			return;
		} else
		{
			dialog.loadRows();
			return;
		}
	}

	public void updateTitle(String newName)
	{
		String title = strings.getText(XorStringDecoder.decode(""));
		title = title.replaceAll(XorStringDecoder.decode(""), newName);
		setTitle(title);
	}

	public void keyPressed(KeyEvent keyevent)
	{
	}

	public void windowOpened(WindowEvent windowevent)
	{
	}

	public void mouseEntered(MouseEvent mouseevent)
	{
	}

	public void mousePressed(MouseEvent mouseevent)
	{
	}

	/**
	 * rowAtPoint gives -1 below the last row, and that click is ignored. The row number is used
	 * directly as an index into events, which keeps the order loadRows gave it.
	 */
	public void mouseClicked(MouseEvent mouseevent)
	{
		table.columnAtPoint(mouseevent.getPoint());
		int r;
		if ((r = table.rowAtPoint(mouseevent.getPoint())) == -1)
			return;
		TimeSlot slot = (TimeSlot)events.get(r);
		GregorianCalendar when = new GregorianCalendar();
		when.setTime(slot.getEnd());
		listener.tree.setDate(when);
		listener.tree.handleRelease(slot, mouseevent);
		listener.header.refreshState();
		// The first click of a double click has already been handled as a single click. The second
		// click repeats those steps and also opens or focuses the reminder dialog.
		if (mouseevent.getClickCount() == 2)
			ReminderDialog2.openOrFocus(owner, slot);
	}

	/**
	 * Columns are created by hand and bound to model indices 0 to 4. The first two are fixed at 20
	 * pixels, the third ranges from 100 to 900, and the last two are at least 85.
	 */
	private void initTable()
	{
		table = new JTable();
		table.getTableHeader().setReorderingAllowed(false);
		table.setShowGrid(true);
		table.setRowSelectionAllowed(false);
		table.setAutoCreateColumnsFromModel(false);
		table.setBackground(Color.WHITE);
		table.addKeyListener(this);
		TableColumn column = new TableColumn(0);
		column.setHeaderValue(XorStringDecoder.decode(""));
		column.setMinWidth(20);
		column.setMaxWidth(20);
		column.setPreferredWidth(20);
		table.addColumn(column);
		column = new TableColumn(1);
		column.setHeaderValue(XorStringDecoder.decode(""));
		column.setMinWidth(20);
		column.setMaxWidth(20);
		column.setPreferredWidth(20);
		table.addColumn(column);
		column = new TableColumn(2);
		column.setHeaderValue(strings.getText(XorStringDecoder.decode("")));
		column.setMinWidth(100);
		column.setMaxWidth(900);
		column.setPreferredWidth(900);
		table.addColumn(column);
		column = new TableColumn(3);
		column.setHeaderValue(strings.getText(XorStringDecoder.decode("")));
		column.setMinWidth(85);
		column.setWidth(85);
		column.setPreferredWidth(85);
		table.addColumn(column);
		column = new TableColumn(4);
		column.setHeaderValue(strings.getText(XorStringDecoder.decode("")));
		column.setMinWidth(85);
		column.setWidth(85);
		column.setPreferredWidth(85);
		table.addColumn(column);
		// 2 is ListSelectionModel.MULTIPLE_INTERVAL_SELECTION.
		table.getSelectionModel().setSelectionMode(2);
	}

	public void windowClosed(WindowEvent windowevent)
	{
	}

	public void keyReleased(KeyEvent keyevent)
	{
	}

	public void windowDeiconified(WindowEvent windowevent)
	{
	}

	public void keyTyped(KeyEvent keyevent)
	{
	}

	public void windowIconified(WindowEvent windowevent)
	{
	}



}
