package com.evnorex.events;

public interface PacketHandler {
	void deliver(final Message m);
	void onAttached(final PacketHandler t);

	/* the other names callers hand messages on under */

	default void handle(final Message m) {
		deliver(m);
	}

	default void handle2(final Message m) {
		deliver(m);
	}

	default void handleMessage(final Message m) {
		deliver(m);
	}

	default void handle_(final Message m) {
		deliver(m);
	}

	default void handle2(final PacketHandler t) {
		onAttached(t);
	}

	default void handle3(final PacketHandler t) {
		onAttached(t);
	}
}
