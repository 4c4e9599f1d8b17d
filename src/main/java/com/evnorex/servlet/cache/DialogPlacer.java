package com.evnorex.servlet.cache;

import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Places windows on the screen.
 */
public final class DialogPlacer {

	private DialogPlacer() {
	}

	/** Moves the window so that it lies inside the usable part of its screen. */
	public static void place(Window window) {
		fitOnScreen(window, window.getBounds());
	}

	/** Moves the window so that the given bounds lie inside the usable part of its screen. */
	public static void fitOnScreen(Window window, Rectangle bounds) {
		GraphicsConfiguration gc = window.getGraphicsConfiguration();
		Rectangle screen = gc.getBounds();
		Insets in = Toolkit.getDefaultToolkit().getScreenInsets(gc);
		screen = new Rectangle(screen.x + in.left, screen.y + in.top,
				screen.width - in.left - in.right, screen.height - in.top - in.bottom);
		int x = Math.max(screen.x, Math.min(bounds.x, screen.x + screen.width - bounds.width));
		int y = Math.max(screen.y, Math.min(bounds.y, screen.y + screen.height - bounds.height));
		window.setLocation(x, y);
	}
}
