package com.evnorex.personal.view.dialogs.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Rectangle;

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

	@Test
	public void byDefaultComponentsFillTheWidthFromTheTopAndPackToTheirHeights() {
		// as the file selection and save options dialogs ask
		Panel panel = new Panel(new WrappingFlowLayout());
		Component small = part(panel, 10, 30);
		Component wide = part(panel, 20, 40);
		assertEquals(new Dimension(30, 85), panel.getPreferredSize());
		panel.setSize(100, 200);
		panel.doLayout();
		assertEquals(new Rectangle(5, 5, 90, 30), small.getBounds());
		assertEquals(new Rectangle(5, 40, 90, 40), wide.getBounds());
	}

	@Test
	public void theSpringGridMakesEachColumnAsWideAndEachRowAsHighAsItsLargestCell() {
		// as the list edit dialog lays out its rows of fields
		Panel panel = new Panel();
		part(panel, 10, 10);
		Component top = part(panel, 30, 10);
		part(panel, 20, 25);
		Component last = part(panel, 5, 5);
		SpringGrids.layoutGrid(panel, 2, 2, 3, 4, 6, 7);
		assertEquals(new Dimension(65, 53), panel.getPreferredSize());
		panel.setSize(panel.getPreferredSize());
		panel.doLayout();
		assertEquals(new Rectangle(29, 4, 30, 10), top.getBounds());
		assertEquals(new Rectangle(29, 21, 30, 25), last.getBounds());
	}

	private static Component part(Panel panel, int width, int height) {
		Component part = new Canvas();
		part.setPreferredSize(new Dimension(width, height));
		panel.add(part);
		return part;
	}
}
