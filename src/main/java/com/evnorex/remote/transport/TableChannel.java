package com.evnorex.remote.transport;

import java.io.IOException;
import java.io.OptionalDataException;
import java.net.ProtocolException;
import java.util.Hashtable;

public interface TableChannel {

	public Hashtable receive() throws OptionalDataException,
		ClassNotFoundException,
		IOException;

	public void send(Hashtable h) throws ProtocolException, IOException;
}
