package com.evnorex.core.remote.protocol.handler;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import com.evnorex.graph.RemoteException2;
import com.evnorex.net.message.AckMessage;
import com.evnorex.net.message.AttachmentMessage;
import com.evnorex.net.message.ChainMessage;
import com.evnorex.net.message.ControlMessage;
import com.evnorex.net.message.FileMessage;
import com.evnorex.net.message.ItemListMessage;
import com.evnorex.net.message.KeepAliveMessage;
import com.evnorex.net.message.LookupMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.NamedMessage;
import com.evnorex.net.message.ProgressMessage;
import com.evnorex.net.message.RequestMessage;
import com.evnorex.net.message.ReservedMessage;
import com.evnorex.net.message.ResponseMessage;
import com.evnorex.net.message.RouteMessage;
import com.evnorex.net.message.SessionMessage;
import com.evnorex.net.message.StatusMessage;
import com.evnorex.net.message.TextMessage;
import com.evnorex.net.message.TransferMessage;
import com.evnorex.servlet.bridge.AbstractConnection;

import unnamed.XorStringDecoder;

/**
 * Picks the handler for a typed request message: each message type stands for one operation of
 * the connection, as the op codes of the Hashtable protocol do.
 */
public final class HandlerFactory
{
	private HandlerFactory()
	{
	}

	public static RequestHandler create(final Message message, final AbstractConnection conn) throws RemoteException2
	{
		if (message instanceof TextMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					return conn.getDocument(((TextMessage) message).getText(), request);
				}
			};
		if (message instanceof ControlMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					conn.flushChanges(request);
					return null;
				}
			};
		if (message instanceof KeepAliveMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					return conn.getRootLocation();
				}
			};
		if (message instanceof ReservedMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					return Boolean.valueOf(conn.isBusy());
				}
			};
		if (message instanceof SessionMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					conn.addItem(((SessionMessage) message).getSession(), request);
					return ((SessionMessage) message).getSession();
				}
			};
		if (message instanceof ItemListMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					conn.applyChange(((ItemListMessage) message).getItems(), request);
					return null;
				}
			};
		if (message instanceof TransferMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					TransferMessage m = (TransferMessage) message;
					return conn.fetchRecord(m.getSource(), m.getTarget(), m.getKind(), request);
				}
			};
		if (message instanceof RouteMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					conn.linkEntries(((RouteMessage) message).getFrom(), ((RouteMessage) message).getTo(), request);
					return null;
				}
			};
		if (message instanceof ResponseMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					conn.deleteEntry(((ResponseMessage) message).getResponse(), request);
					return null;
				}
			};
		if (message instanceof RequestMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					RequestMessage m = (RequestMessage) message;
					byte flags = m.getFlags();
					Object rows = conn.collectRows(m.getRequest(), m.getMaxHops(), (flags & RequestMessage.FLAG_FIRST) != 0,
						(flags & RequestMessage.FLAG_RETRY) != 0, (flags & RequestMessage.FLAG_FINAL) != 0, request);
					if (rows == null)
						throw new RemoteException2(12, String.valueOf(m.getRequest()));
					return rows;
				}
			};
		if (message instanceof ChainMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					ChainMessage m = (ChainMessage) message;
					return conn.mergeItems(m.getNextPage(), m.getPreviousPage(), m.getChainFlags(), request);
				}
			};
		if (message instanceof AttachmentMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					conn.addRecords(((AttachmentMessage) message).getAttachment(), request);
					return null;
				}
			};
		if (message instanceof ProgressMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					conn.removeRecords(((ProgressMessage) message).getProgress(), request);
					return null;
				}
			};
		if (message instanceof AckMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					conn.resetStore(request);
					return null;
				}
			};
		if (message instanceof FileMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					return conn.send(((FileMessage) message).getFile(), request);
				}
			};
		if (message instanceof NamedMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					return conn.sendTo(((NamedMessage) message).getOwner(), ((NamedMessage) message).getName(), request);
				}
			};
		if (message instanceof LookupMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					LookupMessage m = (LookupMessage) message;
					return conn.sendToPort(m.getKey(), m.getLabel(), Integer.toString(m.getCount()), request);
				}
			};
		if (message instanceof StatusMessage)
			return new RequestHandler() {
				public Object handle(HttpServletRequest request) throws Exception {
					// the name and kind table of CommandServlet's 8207, as RelationResolver.queryRemote builds it
					Hashtable table = new Hashtable();
					table.put(XorStringDecoder.decode(""), ((StatusMessage) message).getText());
					table.put(XorStringDecoder.decode(""), Integer.valueOf(((StatusMessage) message).getCode()));
					return conn.apply(table, request);
				}
			};
		throw new RemoteException2(13, String.valueOf(message == null ? null : message.getClass().getName()));
	}
}
