package com.evnorex.events;

import java.util.Vector;

/**
 * Hands the board's input messages on to the attached handlers, at once.
 */
public class Router {

	final Vector<PacketHandler> handlers = new Vector<PacketHandler>();
	private int state;
	private Message pointer;

	void attach(PacketHandler h) {
		if (!handlers.contains(h))
			handlers.add(h);
	}

	void detach(PacketHandler h) {
		handlers.remove(h);
	}

	/** Delivers the message to every handler but its sender, once; pass is the message's group (1 to 4). */
	public void route(Message m, byte pass) {
		state = pass;
		if (m.getSource() instanceof InputController)
			pointer = m;
		for (PacketHandler h : new Vector<PacketHandler>(handlers))
			if (h != m.getSource())
				h.deliver(m);
	}

	/** The same; the priority the input controller gives orders nothing here. */
	public void route(Message m, byte pass, int priority) {
		route(m, pass);
	}

	/** Sends a message of the given type at the pointer of the input controller's own message. */
	public void send(short type) {
		Message m = new Message(this);
		m.setType(type);
		if (pointer != null)
			m.setPoint(pointer.getX(), pointer.getY());
		route(m, (byte) 4);
	}

	/** The group of the last message routed. */
	public int getState() {
		return state;
	}
}
