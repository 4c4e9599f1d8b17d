/*
 * Checks that init throws ServletException when the config has no session file parameter. Dynamic
 * proxies answer every ServletConfig and ServletContext method with null, except
 * getServletContext, which returns the context proxy. The servlet therefore has a context but
 * finds no init parameters.
 */
package com.evnorex.c.f.session.xml;

import java.lang.reflect.Proxy;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.junit.Test;

/** Without the session file among its init parameters the session cache servlet does not start. */
public class SessionCacheServletTest
{
	@Test(expected = ServletException.class)
	public void initWithoutSessionFileFails() throws Exception
	{
		final ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { ServletContext.class }, (proxy, method, args) -> null);
		ServletConfig config = (ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { ServletConfig.class },
			(proxy, method, args) -> method.getName().equals("getServletContext") ? context : null);
		new SessionCacheServlet().init(config);
	}
}
