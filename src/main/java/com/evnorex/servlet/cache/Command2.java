package com.evnorex.servlet.cache;

import java.io.Serializable;
import java.util.Vector;

import com.evnorex.id.Value;

/** A batch of items and of links between them, sent between the client and the server. */
public interface Command2 extends Serializable
{
	Vector getConnections();

	Vector getItems();

	/** Walks the items, then the links. */
	Cursor2 cursor();

	/** Takes over the items and links of the other batch. */
	void merge(Command2 other);

	void removeItem(Value id);

	void removeConnection(Value from, Value to);
}
