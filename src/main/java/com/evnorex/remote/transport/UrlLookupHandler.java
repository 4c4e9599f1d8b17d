package com.evnorex.remote.transport;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.RemoteException2;
import com.evnorex.net.message.HttpTransport;
import com.evnorex.net.message.StatusMessage;
import com.evnorex.core.remote.protocol.handler.ErrorReply;
import com.evnorex.remote.StoreContract;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

import unnamed.XorStringDecoder;

public final class UrlLookupHandler
	implements StoreContract {

	private PacketHandler listener = null;

	private URL url = null;

	private void checkError(Object obj)
		throws RemoteException2 {
		if (obj instanceof ErrorReply) {
			ErrorReply er = (ErrorReply) obj;
			throw new RemoteException2(er.getCode(), er.getMessage());
		}
	}

	/**
	 * Sends the lookup to the server and returns the resulting answer.
	 */
	private ConnectionTable lookup(String queryName, int type) {
		StatusMessage msg = new StatusMessage();
		ConnectionTable csr = new ConnectionTable();

		if (queryName == null) {
			return csr;
		}

		// 39 is the apostrophe character
		queryName = replaceChar(queryName, XorStringDecoder.decode(""), 39, false);

		msg.setStatus(queryName, type);
		try {
			csr = (ConnectionTable) post(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return csr;
	}

	/**
	 * Passes the reply to the listener.
	 */
	private void sendReply(short id, ConnectionTable str) {
		Message reply = new Message(this);
		reply.setType(id);
		reply.setPayload(str);
		listener.handle2(reply);
	}

	/**
	 * Constructs an object that sends lookups to the given URL.
	 */
	public UrlLookupHandler(URL url) {
		this.url = url;
	}

	@Override
	public void onAttached(PacketHandler listener) {
		this.listener = listener;
	}

	/**
	 * Writes rep at each occurrence of replaceChar, keeping the character
	 * itself unless removeCharFlag is set.
	 */
	private String replaceChar(String str, String rep, int replaceChar,
							   boolean removeCharFlag) {

		StringWriter strw = new StringWriter();
		boolean done = false;
		StringReader strr = new StringReader(str);

		try {
			while (!done) {
				int x = strr.read();
				if (x == -1) {
					done = true;
				} else if (x == replaceChar) {
					strw.write(rep);
					if (!removeCharFlag) {
						strw.write(x);
					}

				} else {
					strw.write(x);
				}
			}
		} catch (IOException e) {
			return null;
		}

		return strw.toString();
	}

	/**
	 * Handles query messages and replies with the lookup result.
	 */
	@Override
	public void deliver(Message msg) {

		String queryName = null;

		switch (msg.getType()) {
		case 166:
			int querytype = 0;
			// Map the message option to a lookup type
			if (msg.getType() == 258) {
				querytype = 1;
			}
			if (msg.getType() == 283) {
				querytype = 2;
			}
			queryName = msg.getText();
			ConnectionTable str = lookup(queryName, querytype);
			sendReply((short) 208, str);

			break;
		default:
			break;
		}



	}

	private Object post(com.evnorex.net.message.Message msg)
		throws RemoteException2,
		ClassNotFoundException, IOException {

		Object obj = new HttpTransport(url).send(msg);
		checkError(obj);
		return obj;
	}
}
