/*
 * Runs a UrlProbe against a loopback server whose servlet decodes the request, keeps it in a
 * shared static field and echoes it back. It then checks that the probe reports success and that
 * the decoded table holds 8195. A fresh server is started before each test and stopped after it.
 */
package com.evnorex.client.probe;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.evnorex.testing.LoopbackServer;
import com.evnorex.rpc.transport.ServletMessageIO;

/** The probe's Hashtable request (op 8195) reaches a servlet on loopback and the answer comes back. */
public class UrlProbeTest
{
	/**
	 * Shared between the servlet and the test method, and null until a request has been decoded.
	 */
	static Hashtable received;

	/** Answers any Hashtable request with the table it got, through the server's message IO. */
	public static class AnswerServlet extends HttpServlet
	{
		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
		{
			ServletMessageIO io = new ServletMessageIO();
			io.attach(request, response);
			try
			{
				received = (Hashtable) io.readRequest();
				io.writeResponse(received);
			}
			catch (ClassNotFoundException e)
			{
				// Turns a class-loading failure while decoding the request into a servlet error
				// for the container to report.
				throw new ServletException(e);
			}
		}
	}

	private LoopbackServer server;

	@Before
	public void start() throws Exception
	{
		server = new LoopbackServer(new AnswerServlet(), "/session");
	}

	@After
	public void stop() throws Exception
	{
		server.stop();
	}

	@Test
	public void testConnectionSendsOp8195() throws Exception
	{
		assertTrue(new UrlProbe(new URL(server.url("/session"))).testConnection());
		// Hashtable.contains looks among the table's values, not its keys.
		assertTrue(received.contains(Integer.valueOf(8195)));
	}
}
