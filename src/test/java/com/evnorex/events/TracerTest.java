package com.evnorex.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;

public class TracerTest {

	@Test
	public void queuedMessagesWaitForTheDrainRoutedOnesGoAtOnce() throws Exception {
		final Vector<Message> got = new Vector<Message>();
		Router router = new Router();
		Tracer queue = new Tracer(router);
		queue.attach(new PacketHandler() {
			public void deliver(Message m) { got.add(m); }
			public void onAttached(PacketHandler t) {}
		});

		Message dropped = new Message(this), queued = new Message(this), routed = new Message(this), later = new Message(this);
		queue.enqueue(dropped);
		queue.flush();
		queue.enqueue(queued);
		queue.enqueue(later);
		router.route(routed, (byte) 2);
		SwingUtilities.invokeAndWait(() -> {});
		assertEquals(1, got.size());
		assertTrue(got.get(0) == routed);

		queue.drain();
		assertEquals(3, got.size());
		assertTrue(got.get(1) == queued);

		// once started (InputController's last step), a queued message goes on by itself on the event thread
		queue.start();
		queue.enqueue(dropped);
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(got.lastElement() == dropped);
	}

	@Test
	public void aRoutedMessageDoesNotComeBackToItsSender() {
		final Router router = new Router();
		final Vector<Message> got = new Vector<Message>();
		BoardController board = new BoardController(new DisplayOptions(), null);
		// the board hands a 209 on to its listener, the input controller, which routes it to every peer
		board.onAttached(new PacketHandler() {
			public void deliver(Message m) { router.route((Message) m.clone(), (byte) 3); }
			public void onAttached(PacketHandler t) {}
		});
		router.attach(board);
		router.attach(new PacketHandler() {
			public void deliver(Message m) { got.add(m); }
			public void onAttached(PacketHandler t) {}
		});
		Message states = new Message(this); // as PageView sends after each strip layout
		states.setType((short) 209);
		states.setPayload(new Vector<Object>());
		router.route(states, (byte) 3);
		assertEquals(2, got.size());
		assertTrue(got.get(0).getSource() == board);
	}
}
