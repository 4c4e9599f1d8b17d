/*
 * Builds a fixed five-column Swing column model when constructed. Each column is bound to model
 * index 0 through 4 and gets a localized header, a preferred width, and minimum and maximum bounds
 * that limit how far the user can resize it.
 */
package com.evnorex.personal.history2;

import com.evnorex.personal.view.LocaleStrings;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import unnamed.XorStringDecoder;

final public class ColumnConfigModel extends DefaultTableColumnModel {

	/**
	 * Header texts come from this shared LocaleStrings instance, looked up by keys produced by
	 * XorStringDecoder.
	 */
	private final LocaleStrings strings = LocaleStrings.getInstance();

	public ColumnConfigModel() {
		buildColumns();
	}

	private void buildColumns() {
		TableColumn column;
		// Reused for each column: 180 for index 0, 300 for index 1, then 200 for indexes 2 to 4.
		// The same value serves as both the constructor width and the preferred width.
		int width = 180;

		column = new TableColumn(0,width);
		column.setHeaderValue(strings.getText(XorStringDecoder.decode("")));
		column.setMinWidth(20);
		column.setMaxWidth(260);
		column.setPreferredWidth(width);
		this.addColumn(column);
		width = 300;
		column = new TableColumn(1,width);
		column.setHeaderValue(strings.getText(XorStringDecoder.decode("")));
		column.setMinWidth(80);
		column.setMaxWidth(360);
		column.setPreferredWidth(width);
		this.addColumn(column);

		width = 200;
		column = new TableColumn(2,width);
		column.setHeaderValue(strings.getText(XorStringDecoder.decode("")));
		column.setMinWidth(40);
		column.setMaxWidth(280);
		column.setPreferredWidth(width);
		this.addColumn(column);

		width = 200;
		column = new TableColumn(3,width);
		column.setHeaderValue(strings.getText(XorStringDecoder.decode("")));
		column.setMinWidth(80);
		column.setMaxWidth(280);
		column.setPreferredWidth(width);
		this.addColumn(column);

		width = 200;
		column = new TableColumn(4,width);
		column.setHeaderValue(strings.getText(XorStringDecoder.decode("")));
		column.setMinWidth(40);
		column.setMaxWidth(280);
		column.setPreferredWidth(width);
		this.addColumn(column);

	}

}
