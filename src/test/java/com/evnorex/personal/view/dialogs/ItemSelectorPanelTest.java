package com.evnorex.personal.view.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ItemSelectorPanelTest {

	@Test
	public void tabsOfTheOptionsStripSelectOneAtATime() {
		final List<String> shown = new ArrayList<String>();
		ItemSelectorPanel strip = new ItemSelectorPanel() {
			@Override
			public void onItemSelected(String name) {
				shown.add(name);
			}
		};
		SelectableLabel system = new SelectableLabel("system", null);
		SelectableLabel keys = new SelectableLabel("keys", null);
		system.setGroup(strip);
		keys.setGroup(strip);
		SelectableLabel colors = new SelectableLabel("colors", null);
		colors.setGroup(strip);
		assertEquals(-1, strip.selectedIndex());

		strip.selectIndex(0);
		keys.dispatchEvent(new MouseEvent(keys, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
		assertTrue(keys.isSelected());
		assertFalse(system.isSelected());
		assertEquals(1, strip.selectedIndex());

		strip.selectNext();
		strip.selectNext();
		assertEquals(0, strip.selectedIndex());
		assertEquals("[system, keys, colors, system]", shown.toString());
	}
}
