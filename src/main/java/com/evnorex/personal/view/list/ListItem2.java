package com.evnorex.personal.view.list;

import com.evnorex.graph.Item;
import com.evnorex.id.Value;

/**
 * A row of an ItemListModel2: an item found by a query, or the row that loads the next page
 * (no item, its title is the query text).
 */
public final class ListItem2 {

	private final Item item;
	private final String title;

	public ListItem2(Item item) {
		this.item = item;
		this.title = item.getName();
	}

	public ListItem2(String title) {
		this.item = null;
		this.title = title;
	}

	public Item getEntry() {
		return item;
	}

	public Value getId() {
		return item == null ? null : item.getId();
	}

	public String getName() {
		return item == null ? title : item.getName();
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return getName();
	}
}
