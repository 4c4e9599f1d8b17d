/*
 * Writes a request's method, URI and parameters to the debug log.
 */
package com.evnorex.cache.monitor;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/** Logs the parameters of a request at debug level. */
final class RequestHelper
{
	private static final Logger log = Logger.getLogger(RequestHelper.class);

	private RequestHelper()
	{
	}

	static void logRequest(HttpServletRequest request)
	{
		// Skips all string building when debug logging is off.
		if (!log.isDebugEnabled())
			return;
		log.debug(request.getMethod() + " " + request.getRequestURI());
		for (Enumeration names = request.getParameterNames(); names.hasMoreElements();)
		{
			String name = (String) names.nextElement();
			// getParameter gives only the first value of a repeated parameter.
			log.debug(name + "=" + request.getParameter(name));
		}
	}
}
