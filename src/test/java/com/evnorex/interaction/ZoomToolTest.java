package com.evnorex.interaction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;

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
}
