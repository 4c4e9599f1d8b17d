/*
 * Checks that a fresh item has no divider color, and that a color set on an item through the
 * property store is read back unchanged.
 */
package com.evnorex.theme.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;

import java.awt.Color;

import org.junit.Test;

public class PropertyStoreTest {

	@Test
	public void aStyleStoredOnAnItemIsReadBack() {
		Item item = new Item(new StringValue("x"), "X");
		PropertyStore store = new PropertyStore();
		assertNull(store.getDividerColor(item));
		store.setDividerColor(item, Color.red);
		assertEquals(Color.red, store.getDividerColor(item));
	}
}
