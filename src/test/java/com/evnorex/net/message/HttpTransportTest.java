package com.evnorex.net.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.evnorex.testing.LoopbackServer;
import com.evnorex.rpc.transport.ServletMessageIO;

/** A typed message goes from the client transport to a servlet on loopback and its answer comes back. */
public class HttpTransportTest
{
	/** Answers a text message with a status message carrying the text, through the server's message IO. */
	public static class EchoServlet extends HttpServlet
	{
		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
		{
			ServletMessageIO io = new ServletMessageIO();
			io.attach(request, response);
			try
			{
				TextMessage message = (TextMessage) io.readRequest();
				StatusMessage reply = new StatusMessage();
				reply.setStatus(message.getText(), 200);
				io.writeResponse(reply);
			}
			catch (ClassNotFoundException e)
			{
				throw new ServletException(e);
			}
		}
	}

	private LoopbackServer server;

	@Before
	public void start() throws Exception
	{
		server = new LoopbackServer(new EchoServlet(), "/rpc");
	}

	@After
	public void stop() throws Exception
	{
		server.stop();
	}

	@Test
	public void roundTrip() throws Exception
	{
		TextMessage message = new TextMessage();
		message.setText("root");
		Object reply = new HttpTransport(new URL(server.url("/rpc"))).send(message);
		assertTrue(reply instanceof StatusMessage);
		assertEquals("root", ((StatusMessage) reply).getText());
		assertEquals(200, ((StatusMessage) reply).getCode());
	}
}
