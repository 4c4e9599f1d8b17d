package com.evnorex.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.NodeView;
import com.evnorex.events.Message;

import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Test;

public class ZoomToolTest {

	@Test
	public void aPressNearAnItemStartsZoomingAndTheReleaseEndsIt() {
		DisplayOptions o = new DisplayOptions();
		o.fitsSize(400, 300);
		o.setFlag(4, true);
		o.setEnabled(true);
		o.dirty = true;
		ZoomTool zoom = new ZoomTool();
		Message setup = new Message(null);
		setup.setType((short) 100);
		setup.setOptions(o);
		setup.setHitRouter(new BoardController(o, null));
		zoom.deliver(setup);

		zoom.deliver(DragHandlerTest.input(54, 200, 100));
		assertTrue(o.isInverted());
		zoom.deliver(DragHandlerTest.input(55, 200, 100));
		assertFalse(o.isInverted());
	}

	/** A resize starts on the focus ring (radius 1.6 x text size around the focus node, MapView.isOnFocusRing) and the size
	 *  follows the pointer's distance / 1.6, so a move that stays on the ring keeps the text size. */
	@Test
	public void aMoveThatStaysOnTheFocusRingKeepsTheTextSize() {
		Message setup = ResizeToolTest.board(new Vector<Message>());
		DisplayOptions o = setup.getOptions();
		o.setToolbarHeight(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics(), 15);
		o.setFlag(4, true);
		o.setEnabled(true);
		o.dirty = true;
		NodeView focus = setup.getController().getRenderer().getFocusNode();
		int x = (int) focus.getX(), y = (int) focus.getY() + 24;
		assertTrue(setup.getController().getRenderer().isOnFocusRing(o, x, y, 4));
		ZoomTool zoom = new ZoomTool();
		zoom.deliver(setup);
		zoom.deliver(DragHandlerTest.input(54, x, y));
		zoom.deliver(DragHandlerTest.input(56, x, y));
		assertEquals(15, o.getToolbarHeight());
	}
}
