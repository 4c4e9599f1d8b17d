package com.evnorex.cache.monitor;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/** The report servlet refuses a request that names no database, before it touches any. */
public class SqlReportServletTest
{
	@Test(expected = MissingParameterException.class)
	public void requestWithoutDatabaseIsRefused() throws Exception
	{
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { HttpServletRequest.class }, (proxy, method, args) -> null);
		new SqlReportServlet().service(request, (HttpServletResponse) null);
	}
}
