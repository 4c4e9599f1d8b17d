package com.evnorex.events;

public interface PacketHandler {
	void deliver(final Message m);
	void onAttached(final PacketHandler t);
}
