package com.evnorex.interaction;

import static org.junit.Assert.assertEquals;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class DragHandlerTest {

	public static Message input(int type, int x, int y) {
		Message m = new Message(null);
		m.setType((short) type);
		m.setSubtype((short) 0x104);
		m.setPoint(x, y);
		return m;
	}

	@Test
	public void draggingEmptyBoardMovesTheDivider() {
		DisplayOptions o = new DisplayOptions();
		o.setSizeAt(3, 12);
		o.initFromImage(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB));
		o.fitsSize(400, 300);
		o.setFlag(5, true);
		BoardController board = new BoardController(o, null);
		DragHandler drag = new DragHandler();
		Message setup = new Message(null);
		setup.setType((short) 100);
		setup.setOptions(o);
		setup.setHitRouter(board);
		drag.deliver(setup);

		int before = o.getCenterPoint(1).y;
		drag.deliver(input(54, 200, 100));
		drag.deliver(input(56, 205, 110));
		drag.deliver(input(56, 205, 120));
		assertEquals(before + 20, o.getCenterPoint(1).y);
		drag.deliver(input(55, 205, 120));
		drag.deliver(input(56, 205, 140));
		assertEquals(before + 20, o.getCenterPoint(1).y);

		Message right = input(54, 200, 100);
		right.setSubtype((short) 0x103);
		drag.deliver(right);
		drag.deliver(input(56, 200, 130));
		assertEquals(before + 20, o.getCenterPoint(1).y);

		// a press on the focus ring (dirty: the ZoomTool's press) pans nothing
		drag.deliver(input(55, 200, 130));
		o.dirty = true;
		drag.deliver(input(54, 200, 100));
		drag.deliver(input(56, 200, 130));
		assertEquals(before + 20, o.getCenterPoint(1).y);
	}
}
