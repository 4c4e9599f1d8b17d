package com.evnorex.personal.view.list;

import com.evnorex.graph.Item;
import com.evnorex.id.Value;

import javax.swing.DefaultListModel;

/**
 * The rows of a list of items, one ListItem per item.
 */
public final class ItemListModel extends DefaultListModel {

	public ItemListModel(Object[] items) {
		for (int i = 0; i < items.length; i++) {
			addElement(new ListItem((Item) items[i]));
		}
	}

	public void removeItem(Item item) {
		removeItem(item.getId());
	}

	public void removeItem(Value id) {
		int index = rowOf(id);
		if (index >= 0) {
			remove(index);
		}
	}

	public void updateItem(Item item) {
		updateItem(item.getId());
	}

	public void updateItem(Value id) {
		int index = rowOf(id);
		if (index >= 0) {
			fireContentsChanged(this, index, index);
		}
	}

	private int rowOf(Value id) {
		for (int i = 0; i < getSize(); i++) {
			if (((ListItem) getElementAt(i)).getItem().getId().equals(id)) {
				return i;
			}
		}
		return -1;
	}
}
