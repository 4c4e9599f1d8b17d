/*
 * Serves a two-dimensional array to a JTable, turning certain text values in columns 0 and 1 into
 * icons that are loaded at construction from the Launcher resource directory. Rows and column
 * names come from the arrays passed to the constructor, and the row and column counts are read
 * from those arrays. At most one cell outside columns 0 and 1 can be editable at a time;
 * setEditCell chooses it and clearEditCell clears it.
 */
package com.evnorex.personal.history2;

import com.evnorex.personal.net.Launcher;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

import unnamed.XorStringDecoder;

/** class ImageTableModel handles images specially
 */
final public class ImageTableModel extends DefaultTableModel {

  Object[][] data;
  String[] columnNames;
  private ImageIcon okIcon, statusIcon, fileIcon;
  ImageIcon warnIcon, lockIcon, selectIcon;
  /**
   * A row and column of -1 mean no cell is editable, because isCellEditable compares both values
   * against the requested cell.
   */
  int editRow = -1;
  int editColumn = -1;
  public void clearEditCell() {
      editRow=-1;
      editColumn=-1;
  }
  public void setEditCell(int row,int column) {
      editRow=row;
      editColumn=column;
  }

  @Override
  public Object getValueAt(int r,int c) {

    Object o = data[r][c];
    // Column 1 matches with equals. Column 0 uses equals for its first value and case-insensitive
    // text for the other two. Values that match nothing are returned as stored.
    if ( c==1 ) {
      if (o.equals(XorStringDecoder.decode("")))
        return selectIcon;
      if (o.equals(XorStringDecoder.decode("")))
        return lockIcon;
      if (o.equals(XorStringDecoder.decode("")))
        return warnIcon;
    }
    if ( c==0 ) {
	      if (o.equals(XorStringDecoder.decode("")))
		return fileIcon;
	      if (o.toString().equalsIgnoreCase(XorStringDecoder.decode("")))
		return okIcon;
	      if (o.toString().equalsIgnoreCase(XorStringDecoder.decode("")))
		return statusIcon;
	    }
    return o;
  }

  @Override
  public boolean isCellEditable(int r,int c) {
      // Columns 0 and 1 are never editable, even when the edit cell points at them.
      if (c==0) return (false);
      if (c==1) return (false);
      if ( c==this.editColumn&&r==this.editRow )
          return (true);
      else
          return (false);
  }

  ImageTableModel(Object[][] data,String[] columnNames) {
    okIcon = new ImageIcon(Launcher.getResourceDir()+XorStringDecoder.decode(
            ""));
    statusIcon = new ImageIcon(Launcher.getResourceDir()+XorStringDecoder.
                               decode(""));
    fileIcon = new ImageIcon(Launcher.getResourceDir()+XorStringDecoder.
                              decode(""));
    this.data = data;
    this.columnNames = columnNames;
    warnIcon = new ImageIcon(Launcher.getResourceDir()+XorStringDecoder.decode(""));
    selectIcon = new ImageIcon(Launcher.getResourceDir()+XorStringDecoder.decode(""));
    lockIcon = new ImageIcon(Launcher.getResourceDir()+XorStringDecoder.decode(""));
  }

  @Override
  public void setValueAt(Object obj,int r,int c) {
    data[r][c] = obj;
    // Notifies listeners so that the table repaints just this cell after the array is changed in
    // place.
    fireTableCellUpdated(r,c);
  }

  @Override
  public String getColumnName(int c) {
    return columnNames[c].toString();
  }

  @Override
  public Class getColumnClass(int column) {
    // The class is taken from the first row, so an icon there makes the whole column render as an
    // image; this needs at least one row.
    return getValueAt(0,column).getClass();
  }

  @Override
  public int getColumnCount() {
    if (columnNames==null)
      return 0;
    return columnNames.length;
  }

  @Override
  public int getRowCount() {
    if (data==null)
      return 0;
    return data.length;
  }
};
