/*
 * A client-side Session that forwards each operation to the server at the URL given to the
 * constructor. Each operation wraps its arguments in its own Message subclass and sends it through
 * sendMessage. The reply is cast to the expected type once throwIfError has turned an ErrorReply
 * into a RemoteException2. Every method that builds a request is synchronized, so calls on one
 * stub go out one at a time. Local state covers the record from the last loadDocument, the current
 * root location, a busy flag and the retry counter used by collectRows.
 */
package com.evnorex.remote;

import com.evnorex.applet.request.Transformer2;
import com.evnorex.core.remote.protocol.handler.ErrorReply;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.graph.RemoteException2;
import com.evnorex.graph.ThoughtRecord;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.net.message.ChainMessage;
import com.evnorex.net.message.ControlMessage;
import com.evnorex.net.message.HttpTransport;
import com.evnorex.net.message.ItemListMessage;
import com.evnorex.net.message.KeepAliveMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.RequestMessage;
import com.evnorex.net.message.ReservedMessage;
import com.evnorex.net.message.ResponseMessage;
import com.evnorex.net.message.RouteMessage;
import com.evnorex.net.message.SessionMessage;
import com.evnorex.net.message.TextMessage;
import com.evnorex.net.message.TransferMessage;

import java.io.IOException;
import java.net.URL;

import unnamed.XorStringDecoder;

public class RemoteStub implements Session, Transformer2
{
	static private byte	mode	= (byte) 1;
	static private byte	flag	= (byte) 4;
	static private byte	kind	= (byte) 2;
	/**
	 * Static, so the count is shared by every RemoteStub; collectRows raises it on retryable
	 * errors and resets it to 0 on success or when it gives up.
	 */
	static private int	retryCount	= 0;
	/**
	 * 500 / 2 / 2 evaluates to 125.
	 */
	private int	retryDelay	= 500 / 2 / 2;
	/**
	 * Updated from the server by getRootLocation and locally by saveEntry; collectRows attaches it
	 * to its final retry error.
	 */
	private Value	currentName	= new StringValue(XorStringDecoder.decode("")); 
	/**
	 * Record returned by the last loadDocument.
	 */
	private ThoughtRecord root = null;
	private boolean connected = false;
	protected URL url = null;

	@Override
	public synchronized ThoughtRecord currentDocument() throws Exception {
		// Loads with a null name in the TextMessage.
		return loadDocument(null);
	}

	@Override
	public synchronized Item mergeRecords(Item page, Item location, byte flags) throws Exception {
		ChainMessage message = new ChainMessage();
		message.setNextPage(page);
		message.setPreviousPage(location);
		message.setChainFlags(flags);
		return (Item)sendMessage(message);
	}

	private Object sendMessage(Message message) throws RemoteException2, ClassNotFoundException, IOException {
		// A new HttpTransport is made for every message, and the reply is checked for an
		// ErrorReply before anything is returned.
		Object reply = new HttpTransport(url).send(message);
		throwIfError(reply);
		return reply;
	}

	@Override
	public synchronized ConnectionTable apply(Object object, Object object2) throws Exception {
		// Always throws; this stub performs no Transformer2 transformation.
		throw new Exception(XorStringDecoder.decode(""));
	}

	@Override
	public synchronized void flushChanges() throws IOException, ClassNotFoundException, RemoteException2 {
		Message message = new ControlMessage();
		sendMessage(message);
	}

	@Override
	public String toString() {
		return new StringBuilder(XorStringDecoder.decode("")).append(super.toString()).append(XorStringDecoder.decode("")).toString();
	}

	@Override
	public synchronized Value getRootLocation() throws Exception {
		KeepAliveMessage message = new KeepAliveMessage();
		// Each call asks the server again and stores the answer in currentName.
		currentName = (Value)sendMessage(message);
		return currentName;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public void setBusy(boolean b) {
		// Only sets the local flag; the next isBusy call overwrites it with the server's answer.
		this.connected = b;
	}

	@Override
	public synchronized boolean isBusy() {
		try {
			Message message = new ReservedMessage();
			Object reply = sendMessage(message);
			// The reply must be a Boolean; a ClassCastException lands in the catch like any
			// transport failure.
			this.connected = ((Boolean)reply).booleanValue();
		} catch (Exception ex) {
			// On any failure the flag ends up true, so an unreachable server reads as busy.
			if (! this.connected) this.connected = true;
		}
		return this.connected;
	}

	@Override
	public boolean isDetached() {
		return false;
	}

	@Override
	public synchronized void applyChange(Connection2 conn) throws Exception {
		ItemListMessage message = new ItemListMessage();
		message.setItems(conn);
		sendMessage(message);
	}

	@Override
	public synchronized void submitRequest(Item r2) throws Exception {
		SessionMessage message = new SessionMessage();
		message.setSession(r2);
		Item r1 = (Item)sendMessage(message);
		// When the server returns a different item, a nested CompositeValue from the reply's value
		// is copied into r2's own value, so r2 is updated in place; both values must be
		// CompositeValue or the casts throw.
		if (! r1.equals(r2)) {
			CompositeValue map1 = (CompositeValue)r2.getValue();
			CompositeValue map2 = (CompositeValue)((CompositeValue)r1.getValue()).get(XorStringDecoder.decode(""));
			map1.put(XorStringDecoder.decode(""), map2);
		}
	}

	@Override
	public void saveEntry(Value at) throws Exception {
		// Only local; nothing is sent to the server.
		this.currentName = at;
	}

	// a reply that carries an error is turned into an exception
	private void throwIfError(Object object) throws RemoteException2 {
		if (object instanceof ErrorReply) {
			ErrorReply error = (ErrorReply)object;
			throw new RemoteException2(error.getCode(), error.getMessage());
		}
	}

	@Override
	public synchronized void deleteEntry(Value to) throws Exception {
		ResponseMessage message = new ResponseMessage();
		message.setResponse(to);
		sendMessage(message);
	}

	@Override
	public synchronized void linkEntries(Value from, Value to) throws Exception {
		RouteMessage mesasge = new RouteMessage();
		mesasge.setRoute(from, to);
		sendMessage(mesasge);
	}

	public RemoteStub(URL url) {
		this.url = url;
	}

	@Override
	public synchronized ThoughtRecord loadDocument(String name) throws Exception {
		TextMessage message = new TextMessage();
		message.setText(name);
		// The record is stored in root before the location refresh below.
		root = (ThoughtRecord)sendMessage(message);
		try {
			// Refreshes currentName; a failure here is ignored so that the loaded record is still
			// returned.
			getRootLocation();
		} catch (Exception ex) {
		}
		return root;
	}

	@Override
	public Connection2 fetchRecordBetween(Value from, Value through, Value to, byte flags) throws Exception {
		// Not synchronized, so these are two separate requests, and another thread's call can run
		// between them.
		if (through.equals(to)) return fetchRecord(from, through, flags);
		linkEntries(from, through);
		return fetchRecord(from, to, flags);
	}

	@Override
	public synchronized Connection2 fetchRecord(Value from, Value to, byte flags) throws Exception {
		TransferMessage message = new TransferMessage();
		message.setRoute(from, to, flags);
		return (Connection2)sendMessage(message);
	}

	@Override
	public synchronized ConnectionTable collectRows(Value rootKey, int graphDepth, boolean nodes, boolean incoming, boolean outgoing) throws Exception {
		ConnectionTable result = null;
		boolean retry = false;
		try {
			RequestMessage message = new RequestMessage();
			message.setRequest(rootKey, graphDepth, nodes, incoming, outgoing);
			result = (ConnectionTable)sendMessage(message);
		} catch (RemoteException2 remoteEx) {
			// error codes 4, 8 and 12 are retried up to three times
			switch (remoteEx.getCode()) {
				case 4: 
				case 8: 
				case 12: {
					// With retryCount at 0, the first and second failures raise it to 1 and 2 and
					// recurse. The third raises it to 3, resets it and falls through to default,
					// so one call makes at most three attempts. A success in any attempt resets
					// the count at the end.
					retryCount += 1;
					if (! retry) {
						if (retryCount < 3) {
							// The recursive call runs inside this catch clause, so an exception it
							// throws is not caught by the Exception clause below and leaves as a
							// RemoteException2.
							return collectRows(rootKey, graphDepth, nodes, incoming, outgoing);
						}
					}
					retryCount = 0;
					// The final error carries the current root location and the requested root
					// key.
					remoteEx.setValue(currentName);
					remoteEx.setSource(rootKey);
				}
				// Case 12 falls into this clause, so retryable errors are rethrown after being
				// annotated, and all other codes are rethrown unchanged.
				default: {
					throw remoteEx;
				}
			}
		} catch (Exception e) {
			// Any other failure, such as an IOException or a reply of the wrong type, is wrapped
			// with code 17.
			throw new RemoteException2(17, e);
		}
		// An empty table from the server is reported as error 18.
		if (result.isEmpty()) throw new RemoteException2(18, XorStringDecoder.decode(""));
		retryCount = 0;
		return result;
	}
}
