package com.evnorex.events;

/**
 * The event that the board's handlers deliver to one another; the same object as Callback.
 */
public class Message extends Callback {

	public Message(Object source) {
		super(source);
	}
}
