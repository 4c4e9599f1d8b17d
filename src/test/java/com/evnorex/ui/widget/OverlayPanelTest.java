package com.evnorex.ui.widget;

import static org.junit.Assert.assertEquals;

import com.evnorex.board.view.DisplayOptions;

import org.junit.Test;

public class OverlayPanelTest {

	@Test
	public void aShownOverlayNarrowsTheBoardAreaBesideIt() {
		DisplayOptions o = new DisplayOptions();
		o.fitsSize(400, 300);
		OverlayPanel panel = new OverlayPanel(o, "http://127.0.0.1/");
		panel.setBounds(0, 0, 100, 300);
		assertEquals(100, o.getRegion(1).x);
		assertEquals(300, o.getRegion(1).width);
		assertEquals(250, o.getCenterPoint(1).x);
		panel.setVisible(false);
		assertEquals(0, o.getRegion(1).x);
	}
}
