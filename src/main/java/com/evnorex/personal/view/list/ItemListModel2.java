package com.evnorex.personal.view.list;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.export.QueryResults;

import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * The rows of a list of query results; a last row with the query text loads the next page.
 */
public final class ItemListModel2 extends DefaultListModel {

	public ItemListModel2(ConnectionSource source, QueryResults results) {
		setResults(results);
	}

	/** the items of every page loaded so far: a cleared list shows them again with the new page */
	private final Vector<Item> loaded = new Vector<Item>();

	public void setResults(QueryResults results) {
		int first = getSize() == 0 ? 0 : loaded.size();
		for (int i = 0; results != null && i < results.size(); i++) {
			loaded.add(results.itemAt(i));
		}
		for (int i = first; i < loaded.size(); i++) {
			addElement(new ListItem2(loaded.get(i)));
		}
	}

	/** adds the row that stands for the rest of the results of the query */
	public void setQuery(String query) {
		addElement(new ListItem2(query));
	}

	/** tells the views that the rows from the index on are new */
	public void scrollTo(int index) {
		if (index < getSize()) {
			fireContentsChanged(this, Math.max(0, index), getSize() - 1);
		}
	}

	public void removeEntry(Item entry) {
		int index = rowOf(entry);
		if (index >= 0) {
			remove(index);
		}
	}

	public void entryChanged(Value key) {
		int index = rowOf(key);
		if (index >= 0) {
			fireContentsChanged(this, index, index);
		}
	}

	public void entryDeleted(Value key) {
		int index = rowOf(key);
		if (index >= 0) {
			remove(index);
		}
	}

	private int rowOf(Object entryOrKey) {
		for (int i = 0; i < getSize(); i++) {
			ListItem2 row = (ListItem2) getElementAt(i);
			if (row.getEntry() != null && (row.getEntry() == entryOrKey || row.getId().equals(entryOrKey))) {
				return i;
			}
		}
		return -1;
	}
}
