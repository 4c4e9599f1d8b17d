package com.evnorex.events;

import java.util.Vector;

/**
 * Hands the board's input messages on to the attached handlers, at once.
 */
public class Router {

	private final Vector<PacketHandler> handlers = new Vector<PacketHandler>();
	private int state;

	void attach(PacketHandler h) {
		if (!handlers.contains(h))
			handlers.add(h);
	}

	void detach(PacketHandler h) {
		handlers.remove(h);
	}

	/** Delivers the message to every handler; pass is the message's group (1 to 4). */
	public void route(Message m, byte pass) {
		route(m, pass, 1);
	}

	/** Delivers the message count times to every handler. */
	public void route(Message m, byte pass, int count) {
		state = pass;
		for (int i = 0; i < count; i++)
			for (PacketHandler h : new Vector<PacketHandler>(handlers))
				h.deliver(m);
	}

	/** Sends a bare message of the given type. */
	public void send(short type) {
		Message m = new Message(this);
		m.setType(type);
		route(m, (byte) 4);
	}

	/** The group of the last message routed. */
	public int getState() {
		return state;
	}
}
