package com.evnorex.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class PeriodicSenderTest {

	@Test
	public void theSessionStartSetsWhatTheSenderRepeats() throws Exception {
		final ArrayBlockingQueue<Message> got = new ArrayBlockingQueue<Message>(100);
		PeriodicSender sender = new PeriodicSender();
		sender.onAttached(new PacketHandler() {
			public void deliver(Message m) { got.offer((Message) m.clone()); }
			public void onAttached(PacketHandler t) {}
		});
		// as InputController.startSession sends it
		Message start = new Message(this);
		start.setText("x");
		start.setTimeout(5000);
		start.setFlag(true);
		start.setRepeat(50);
		start.setType((short) 0xCC);
		sender.deliver(start);
		Message sent = got.poll(5, TimeUnit.SECONDS);
		assertNull("the next one waits for the timeout", got.poll(300, TimeUnit.MILLISECONDS));
		start.setType((short) 351);
		sender.deliver(start);
		assertEquals(256, sent.getType());
		assertTrue(sent.isEnabled());
		assertEquals(50, sent.getInterval());
	}
}
