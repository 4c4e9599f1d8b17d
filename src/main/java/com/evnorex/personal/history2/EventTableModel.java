/*
 * Serves a two-dimensional cell array to a JTable and turns marker values in columns 0 and 1 into
 * icons, which are loaded from the launcher's resource directory when the model is built. Column
 * classes come from row 0, so icon columns report ImageIcon. Only the single cell recorded by
 * setSelection, outside the first two columns, is editable.
 */
package com.evnorex.personal.history2;

import com.evnorex.personal.net.Launcher;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

import unnamed.XorStringDecoder;

public final class EventTableModel extends DefaultTableModel
{
	String columnNames[];

	ImageIcon okIcon;

	ImageIcon failIcon;

	ImageIcon warnIcon;

	private ImageIcon lateIcon;

	private ImageIcon pendingIcon;

	private ImageIcon doneIcon;

	int selectedRow;

	int selectedColumn;

	/**
	 * rows is null until the constructor body assigns it, so any earlier call, such as one from
	 * the superclass constructor, gets 0.
	 */
	public int getRowCount()
	{
		if (rows == null)
			return 0;
		else
			return rows.length;
	}

	public int getColumnCount()
	{
		if (columnNames == null)
			return 0;
		else
			return columnNames.length;
	}

	public String getColumnName(int column)
	{
		return columnNames[column].toString();
	}

	// The first two columns show an icon in place of their status values.
	public Object getValueAt(int row, int col)
	{
		// Values that match none of the markers, and every value in the other columns, are
		// returned unchanged.
		Object obj = rows[row][col];
		if (col == 1)
		{
			if (obj.equals(XorStringDecoder.decode("")))
				return okIcon;
			if (obj.equals(XorStringDecoder.decode("")))
				return failIcon;
			if (obj.equals(XorStringDecoder.decode("")))
				return warnIcon;
		}
		if (col == 0)
		{
			if (obj.equals(XorStringDecoder.decode("")))
				return doneIcon;
			// Column 0 compares toString while ignoring case, so a Boolean cell can match these
			// markers as well as a string can.
			if (obj.toString().equalsIgnoreCase(XorStringDecoder.decode("")))
				return pendingIcon;
			if (obj.toString().equalsIgnoreCase(XorStringDecoder.decode("")))
				return lateIcon;
		}
		return obj;
	}

	/**
	 * Needs at least one row, with a non-null value in that column.
	 */
	public Class getColumnClass(int c)
	{
		return getValueAt(0, c).getClass();
	}

	public void clearSelection()
	{
		selectedRow = -1;
		selectedColumn = -1;
	}

	public void setSelection(int row, int column)
	{
		selectedRow = row;
		selectedColumn = column;
	}

	/**
	 * With no selection both fields are -1, so no cell is editable.
	 */
	public boolean isCellEditable(int row, int column)
	{
		if (column == 0)
			return false;
		if (column == 1)
			return false;
		if (column == selectedColumn && row == selectedRow)
			return true;
		else
			return false;
	}

	public void setValueAt(Object value, int row, int col)
	{
		// Writes into the shared array and notifies listeners so that only this cell repaints.
		rows[row][col] = value;
		fireTableCellUpdated(row, col);
	}

	/**
	 * Selection starts empty. Each icon path is the resource directory followed by a fixed name.
	 */
	EventTableModel(Object rowData[][], String columnNames[])
	{
		selectedRow = -1;
		selectedColumn = -1;
		pendingIcon = new ImageIcon((new StringBuilder(String.valueOf(Launcher.getResourceDir()))).append(XorStringDecoder.decode("")).toString());
		lateIcon = new ImageIcon((new StringBuilder(String.valueOf(Launcher.getResourceDir()))).append(XorStringDecoder.decode("")).toString());
		doneIcon = new ImageIcon((new StringBuilder(String.valueOf(Launcher.getResourceDir()))).append(XorStringDecoder.decode("")).toString());
		rows = rowData;
		this.columnNames = columnNames;
		warnIcon = new ImageIcon((new StringBuilder(String.valueOf(Launcher.getResourceDir()))).append(XorStringDecoder.decode("")).toString());
		okIcon = new ImageIcon((new StringBuilder(String.valueOf(Launcher.getResourceDir()))).append(XorStringDecoder.decode("")).toString());
		failIcon = new ImageIcon((new StringBuilder(String.valueOf(Launcher.getResourceDir()))).append(XorStringDecoder.decode("")).toString());
	}

	/**
	 * Holds the caller's array itself, not a copy, so setValueAt changes it for the caller too.
	 */
	Object rows[][];
}
