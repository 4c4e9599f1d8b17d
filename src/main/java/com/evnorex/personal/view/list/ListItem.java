package com.evnorex.personal.view.list;

import com.evnorex.graph.Item;

/**
 * A row of an ItemListModel: one item of the brain.
 */
public final class ListItem {

	private final Item item;

	public ListItem(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

	public Item getValue() {
		return item;
	}

	/** Rows of an ItemListModel are not nested: every row is at the top level. */
	public int getLevel() {
		return 0;
	}

	@Override
	public String toString() {
		return item.getName();
	}
}
