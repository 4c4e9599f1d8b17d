package com.evnorex.ui;

import static org.junit.Assert.assertEquals;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.Test;

public class FindDialogTest {

	@Test
	public void theSearchBoxKeepsRoomBelowTheBoard() {
		DisplayOptions o = new DisplayOptions();
		o.fitsSize(400, 300);
		Message setup = new Message(null);
		setup.setType((short) 100);
		setup.setOptions(o);
		new SearchBox(o).deliver(setup);
		assertEquals(272, o.getRegion(1).height);
	}

	@Test
	public void theSearchBoxSendsItsTermOnlyWhileNoInputPopupIsOpen() throws Exception {
		DisplayOptions o = new DisplayOptions();
		SearchBox box = new SearchBox(o);
		final Vector<String> heard = new Vector<String>();
		box.onAttached(new PacketHandler() {
			public void deliver(Message m) { heard.add(m.getType() + " " + m.getText()); }
			public void onAttached(PacketHandler t) {}
		});
		Field f = SearchBox.class.getDeclaredField("input");
		f.setAccessible(true);
		JTextField input = (JTextField) f.get(box);
		KeyEvent enter = new KeyEvent(input, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n');
		// blank: nothing; an input popup open (255 until its 362): nothing
		for (int type : new int[] { 0, 255, 362 }) {
			Message m = new Message(null);
			m.setType((short) type);
			box.deliver(m);
			input.setText(type == 0 ? " " : " garden ");
			box.keyReleased(enter);
		}
		assertEquals("[166 garden]", heard.toString());
	}

	@Test
	public void aPressOnTheBoardAwayFromTheSearchBoxClosesItsList() {
		DisplayOptions o = new DisplayOptions();
		o.fitsSize(400, 300);
		SearchBox box = new SearchBox(o);
		box.paintForeground(new BufferedImage(1, 1, 1).getGraphics(), o);
		Message results = new Message(null);
		results.setType((short) 208);
		box.deliver(results);
		assertEquals(160, box.getHeight());
		// the press point is the board's (InputController), the box sits at x 70 near the bottom
		Message press = new Message(null);
		press.setType((short) 54);
		press.setPoint(10, 10);
		box.deliver(press);
		assertEquals(23, box.getHeight());
	}

	@Test
	public void theStripStartsRightOfTheSearchBox() {
		DisplayOptions o = new DisplayOptions();
		o.fitsSize(400, 300);
		SearchBox box = new SearchBox(o);
		box.paintForeground(new BufferedImage(1, 1, 1).getGraphics(), o);
		// PageView.relayout and DragController style 6 inset region 3 by region 5's width
		// the box is laid out at x 70, 165 wide
		assertEquals(70 + 165, (int) o.getRegion(5).getWidth());
	}

	@Test
	public void aResizeBeforeTheFirstPaintStillLaysOutTheSearchField() {
		// the board's 100 resizes it (updateLayout sends 352) before the box is first painted
		DisplayOptions o = new DisplayOptions();
		o.fitsSize(400, 300);
		SearchBox box = new SearchBox(o);
		for (int type : new int[] { 100, 352 }) {
			Message m = new Message(null);
			m.setType((short) type);
			m.setOptions(o);
			box.deliver(m);
		}
		box.paintForeground(new BufferedImage(1, 1, 1).getGraphics(), o);
		JTextField input = null;
		for (Component c : box.getComponents())
			if (c instanceof JTextField)
				input = (JTextField) c;
		assertEquals(new Rectangle(1, 1, 163, 22), input.getBounds());
	}
}
