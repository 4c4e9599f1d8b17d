package com.evnorex.remote.transport;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.remote.StoreContract;
import com.evnorex.data.store.AbstractSqlLoader;
import com.evnorex.data.store.Pool;
import com.evnorex.data.store.Schema;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import unnamed.XorStringDecoder;

public final class QueryHandler
	implements StoreContract {
	private Pool pool = null;
	private Schema settings = null;

	private PacketHandler listener = null;

	@Override
	public void onAttached(PacketHandler listener) {
		this.listener = listener;
	}

	/**
	 * Constructs an object for handling messages from remote clients
	 * which query the local store.
	 */
	public QueryHandler(Pool pool, Schema settings) {
		this.pool = pool;
		this.settings = settings;
	}

	/**
	 * Looks up names matching the query in the local store, if the store
	 * supports lookups.
	 */
	private ConnectionTable lookup(String queryName, int type)
	throws Exception {

		if (this.pool instanceof AbstractSqlLoader) {
			return ((AbstractSqlLoader) pool).collectNames(queryName, type);
		}
		return null;
	}

	/**
	 * Passes the reply to the listener.
	 */
	private void sendReply(short id, ConnectionTable msg) {
		Message reply = new Message(this);
		reply.setId(id);
		reply.setPayload(msg);
		listener.handle2(reply);
	}

	@Override
	public void deliver(Message msg) {
		
		String queryName = null;

		switch (msg.getId()) {
		case 166:
			int querytype = 0;

			// Map the message option to a lookup type
			if (msg.getType() == 258) {
				querytype = 1;
			}

			queryName = new String((String) msg.getData());

			// 39 is the apostrophe character
			String queryNameTemp = replaceChar(queryName,
			                       XorStringDecoder.decode(""), 
			                       39,
			                       false);

			queryName = queryNameTemp;

			ConnectionTable str = new ConnectionTable();

			try {
				str = lookup(queryName, querytype);
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			sendReply((short) 208, str);

			break;
		default:
			break;
		}



	}

	/**
	 * Writes rep at each occurrence of replaceChar, keeping the character
	 * itself unless removeCharFlag is set.
	 */
	public static String replaceChar(String str,
	                                 String rep,
	                                 int replaceChar,
	                                 boolean removeCharFlag) {

		StringWriter strw = new StringWriter();
		boolean done = false;
		StringReader strr = new StringReader(str);

		try {
			while (!done) {
				int x = strr.read();
				if (x == -1) {
					done = true;
				}
				else if (x == replaceChar) {
					strw.write(rep);
					if (!removeCharFlag) {
						strw.write(x);
					}

				}
				else {
					strw.write(x);
				}
			}
		}
		catch (IOException e) {
			return null;
		}

		return strw.toString();
	}
}
