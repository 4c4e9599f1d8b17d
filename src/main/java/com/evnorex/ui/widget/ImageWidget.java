/*
 * Draws an image at the top-right corner of a board view, inset by a margin, and calls a Tickable
 * when a click lands on the drawn image. Message command 100 supplies the view and loads the
 * image; command 53 routes clicks. The hit area is the rectangle recorded during the last paint,
 * so clicks can only hit after at least one paint.
 */
package com.evnorex.ui.widget;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.File;

public final class ImageWidget implements ItemPainter, PacketHandler {

	private BoardView parent = null;
	private boolean loaded = false;
	private Tickable clickListener;
	private String path;
	/**
	 * Gap in pixels between the image's right edge and the view's right edge.
	 */
	int margin;
	/**
	 * Hit area and draw rectangle, rewritten on every foreground paint; the 20x20 value is used
	 * only until the first paint.
	 */
	private Rectangle bounds = new Rectangle(0, 0, 20, 20);
	private Image image;
	private boolean hidden = false;

	public ImageWidget(String path, Tickable tickable, int i) {
		image = null;
		this.path = null;
		clickListener = null;
		clickListener = tickable;
		margin = i;
		this.path = path;
		if (parent != null)
			loadImage();
	}

	public Rectangle getBounds() {
		return bounds;
	}

	/**
	 * Ignores clicks while no image is loaded or while hidden, so an invisible widget never fires
	 * its listener.
	 */
	public void handleClick(int x, int y) {
		if (image == null || hidden)
			return;
		if (bounds.contains(x, y) && clickListener != null)
			clickListener.tick();
	}

	@Override
	public void paintBackground(Graphics g, DisplayOptions options) {
	}

	@Override
	public void paintForeground(Graphics g, DisplayOptions options) {

		if (image == null || parent == null || image == null)
			return;
		
		Rectangle rect = parent.getBounds();

		int w = image.getWidth(null);
		int h = image.getHeight(null);

		// Right-aligns the image: with a view at x=0, width=800, image width 32 and margin 4, the
		// image starts at x=764.
		bounds.x = (rect.x + rect.width) - w - margin;
		bounds.y = 0;
		bounds.width = w;
		bounds.height = h;
		if (!hidden)
			g.drawImage(image, bounds.x, bounds.y, bounds.width, bounds.height,
					null);
	}

	@Override
	public void deliver(Message msg) {
		int x = msg.getX();
		int y = msg.getY();
		switch (msg.getCommand()) {

		// Takes the view from the message and loads the image, then returns so control does not
		// fall into the click case.
		case 100:
			for (boolean flag = true; flag;) {
				if (!loaded) {
					parent = msg.getView();
					loadImage();
				}
				return;
			}

		case 53:
			handleClick(x, y);
			break;

		default:
			break;
		}
	}

	@Override
	public void onAttached(PacketHandler packethandler) {
	}

	public String getPath() {
		return path;
	}

	/**
	 * Reloads only when the path actually changes; a null path clears the current image without
	 * loading a new one.
	 */
	public void setPath(String s) {
		if (s != null && s.equals(path))
			return;
		path = s;
		loadImage();
	}

	public ImageWidget() {
		this(null, null, 0);
	}

	/**
	 * Releases any previous image first, then loads from path and blocks until the MediaTracker
	 * reports it done; an interrupt stops the wait early and is ignored.
	 */
	public void loadImage() {
		if (image != null) {
			image.flush();
			image = null;
		}
		if (path != null && path.length() > 0) {
			new File(path);
			image = Toolkit.getDefaultToolkit().createImage(path);
			// The tracker is built on the parent view, so parent must be set (by command 100)
			// before a non-empty path is loaded.
			MediaTracker mediatracker = new MediaTracker(parent);
			mediatracker.addImage(image, 0);
			try {
				mediatracker.waitForAll();
			} catch (InterruptedException interruptedexception) {
			}
		}
	}

	@Override
	public void update(DisplayOptions displayoptions) {
	}
}
