package com.evnorex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.Test;

public class FindDialogTest {

	@Test
	public void theFindBoxOpensAtThePointerForTheChosenItemAndClosesBack() {
		DisplayOptions o = new DisplayOptions();
		Document2 doc = new Document2();
		Item garden = new Item(new StringValue("1"), "Garden");
		doc.putItem(garden);
		FindDialog find = new FindDialog("http://127.0.0.1/");
		final Vector<Short> heard = new Vector<Short>();
		find.setHandler(new PacketHandler() {
			public void deliver(Message m) { heard.add(m.getType()); }
			public void onAttached(PacketHandler t) {}
		});

		Message setup = new Message(null);
		setup.setType((short) 0x64);
		setup.setOptions(o);
		setup.setModel(doc);
		find.deliver(setup);

		Message open = new Message(null);
		open.setType((short) 0xFF);
		open.setSubtype((short) 0x9C);
		open.setSearchMode(1);
		open.setItem(garden);
		open.setPoint(200, 40);
		find.deliver(open);
		assertTrue(find.isOpen());
		assertEquals(69, find.getX());
		assertEquals(200, o.selectedIndex);

		Message close = new Message(null);
		close.setType((short) 0x16B);
		find.deliver(close);
		assertFalse(find.isOpen());
		assertEquals(Short.valueOf((short) 0x16A), heard.lastElement());
	}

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
}
