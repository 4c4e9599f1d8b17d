/*
 * Before each test, starts a LoopbackServer serving OtherServer at /query, and stops it after the
 * test. The test sends a StringValue through UrlQueryHandler to that path and expects the relayed
 * reply to come back from getUrl.
 */
package com.evnorex.cache.monitor;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Proxy;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.evnorex.testing.LoopbackServer;
import com.evnorex.data.store.Schema;
import com.evnorex.id.StringValue;

/** The query handler relays a query to another HTTP server on this machine and hands on its answer. */
public class UrlQueryHandlerTest
{
	/** The other server: answers with the text of the query object it was sent. */
	public static class OtherServer extends HttpServlet
	{
		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
		{
			try
			{
				// Reads exactly one serialized object from the request body. If its class is not
				// found, the error is rethrown as a ServletException.
				Object query = new ObjectInputStream(request.getInputStream()).readObject();
				// The reply is "answer to " followed by the object's toString, which is the same
				// text the assertion builds.
				response.getWriter().print("answer to " + query);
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
		server = new LoopbackServer(new OtherServer(), "/query");
	}

	@After
	public void stop() throws Exception
	{
		// Stopping the server after each test lets the next start bind again.
		server.stop();
	}

	@Test
	public void relaysQueryAndReturnsAnswer() throws Exception
	{
		final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { HttpSession.class }, (proxy, method, args) -> null);
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { HttpServletRequest.class },
			(proxy, method, args) -> method.getName().equals("getSession") ? session : null);
		StringValue query = new StringValue("weather");
		String answer = new UrlQueryHandler(server.url("/"), new Schema())
			.sendTo(query, server.url("/query"), request).getUrl();
		// The expected value is built with the same concatenation as OtherServer's reply, so the
		// test holds whatever text StringValue's toString produces.
		assertEquals("answer to " + query, answer);
	}
}
