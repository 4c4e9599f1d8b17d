package com.evnorex.remote.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.IOException;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.net.message.StatusMessage;
import com.evnorex.rpc.transport.ServletMessageIO;
import com.evnorex.testing.LoopbackServer;

/** A search box's lookup (type 166, query text) goes to the server and its answer comes back as a 208. */
public class UrlLookupHandlerTest
{
	/** Answers a lookup for "root" with a table holding it, anything else with nothing. */
	public static class LookupServlet extends HttpServlet
	{
		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
		{
			ServletMessageIO io = new ServletMessageIO();
			io.attach(request, response);
			try
			{
				StatusMessage message = (StatusMessage) io.readRequest();
				ConnectionTable found = new ConnectionTable();
				found.addNode(new Item(new StringValue("root"), "Root"), 0);
				io.writeResponse("root".equals(message.getText()) ? found : null);
			}
			catch (ClassNotFoundException e)
			{
				throw new ServletException(e);
			}
		}
	}

	private LoopbackServer server;
	private Message reply;

	@Before
	public void start() throws Exception
	{
		server = new LoopbackServer(new LookupServlet(), "/rpc");
	}

	@After
	public void stop() throws Exception
	{
		server.stop();
	}

	@Test
	public void lookupRepliesAs208() throws Exception
	{
		UrlLookupHandler handler = new UrlLookupHandler(new URL(server.url("/rpc")));
		handler.onAttached(new PacketHandler() {
			public void deliver(Message m) { reply = m; }
			public void onAttached(PacketHandler t) {}
		});
		Message query = new Message(this);
		query.setText("root");
		query.setType((short) 166);
		handler.deliver(query);
		assertNotNull(reply);
		assertEquals(208, reply.getType());
		assertEquals("Root", ((ConnectionTable) reply.getPayload()).findNode(new StringValue("root"), 0).getName());
	}
}
