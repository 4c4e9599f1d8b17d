package com.evnorex.personal.view.dialogs.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;

import org.junit.Test;

public class WrappingFlowLayoutTest {

	@Test
	public void withVfillTheLastComponentOfEachColumnEndsAtTheBottom() {
		// as ItemListPanel asks: middle alignment, last component fills the column
		Panel panel = new Panel(new WrappingFlowLayout(WrappingFlowLayout.MIDDLE, 0, 10, false, true));
		Component[] parts = new Component[3];
		for (int i = 0; i < parts.length; i++) {
			parts[i] = new Canvas();
			parts[i].setPreferredSize(new Dimension(10, 30));
			panel.add(parts[i]);
		}
		panel.setSize(50, 100);
		panel.doLayout();
		assertEquals(10, parts[0].getY());
		assertEquals(90, parts[1].getY() + parts[1].getHeight());
		assertEquals(10, parts[2].getY());
		assertEquals(90, parts[2].getY() + parts[2].getHeight());
	}
}
