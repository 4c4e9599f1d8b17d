package com.evnorex.ui.widget;

import com.evnorex.events.Message;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;

/**
 * Sends a list's picks to the handlers of the document it shows.
 */
public class Dispatcher {

	private final Object owner;
	private final Document2 document;

	public Dispatcher(Object owner, Document2 document) {
		this.owner = owner;
		this.document = document;
	}

	/** Sends the message with the given type, from one item to the other. */
	public void dispatch(int type, Message message, Item from, Item to) {
		message.setType((short) type);
		message.setSender(owner);
		message.setSourceItem(from);
		message.setTargetItem(to);
		message.setItem(to);
		if (document != null)
			document.fireEvent(message);
	}
}
