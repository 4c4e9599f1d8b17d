package com.evnorex.core.remote.protocol.handler;

import javax.servlet.http.HttpServletRequest;

/** Carries out one client request on the server's connection and gives the reply to send back. */
public interface RequestHandler
{
	Object handle(HttpServletRequest request) throws Exception;
}
