package com.evnorex.personal.view.menu;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JMenu;

/**
 * Menu subclass that supports browser like tab bar.
 * Currently the browser like behavior is disabled.
 */
public final class TabMenu extends JMenu {

	private boolean tabStyle = false;

	@Override
	public void paintComponent(Graphics g) {
		if (!tabStyle) {
			super.paintComponent(g);
			return;
		}
		Rectangle b = getBounds();
		g.setColor(Color.gray);
		int dx = 0;
		int dy = 0;
		if (isPopupMenuVisible()) {
			g.draw3DRect(0, 0, b.width - 1, b.height - 2, false);
			dx++;
			dy++;
		}
		g.setColor(Color.black);
		FontMetrics fm = getFontMetrics(getFont());
		int tx = fm.stringWidth(getText());
		int ty = fm.getHeight();
		g.drawString(getText(), (b.width - tx) / 2 + dx,
				(b.height - ty) / 2 + fm.getAscent() + dy);
	}

	public TabMenu() {
	}

	public TabMenu(final String title) {
		super(title);
		if (tabStyle) {
			setOpaque(false);
		}
	}
}
