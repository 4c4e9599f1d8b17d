package com.evnorex.testing;

import javax.servlet.http.HttpServlet;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.bio.SocketConnector;
import org.mortbay.jetty.servlet.Context;
import org.mortbay.jetty.servlet.ServletHolder;

/** A servlet served on a free loopback port, for the tests of the HTTP clients. */
public final class LoopbackServer
{
	private final Server server = new Server();
	private final SocketConnector connector = new SocketConnector();

	public LoopbackServer(HttpServlet servlet, String path) throws Exception
	{
		connector.setHost("127.0.0.1");
		connector.setPort(0);
		server.addConnector(connector);
		new Context(server, "/", Context.SESSIONS).addServlet(new ServletHolder(servlet), path);
		server.start();
	}

	/** The address of a path on this server. */
	public String url(String path)
	{
		return "http://127.0.0.1:" + connector.getLocalPort() + path;
	}

	public void stop() throws Exception
	{
		server.stop();
	}
}
