package com.evnorex.server.remote.request.session;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.After;
import org.junit.Test;

import com.evnorex.cache2.Catalog;
import com.evnorex.core.web.session.context.AppContext;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.servlet.cache.Command2;
import com.evnorex.servlet.cache.GroupResult;

public class SessionServletTest
{
	private static Object proxy(Class type, java.lang.reflect.InvocationHandler handler)
	{
		return Proxy.newProxyInstance(SessionServletTest.class.getClassLoader(), new Class[] { type }, handler);
	}

	/** The servlet keeps its context in AppContext's single instance: later tests must not see this test's. */
	@After
	public void forgetContext() throws Exception
	{
		java.lang.reflect.Field instance = AppContext.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void removeRecordsTakesTheBatchOutOfTheSessionRecords() throws Exception
	{
		final Catalog none = (Catalog) proxy(Catalog.class, (p, m, a) -> Collections.enumeration(new Vector()));
		final ServletContext context = (ServletContext) proxy(ServletContext.class, (p, m, a) -> none);
		SessionServlet servlet = new SessionServlet((ServletConfig) proxy(ServletConfig.class,
			(p, m, a) -> m.getName().equals("getServletContext") ? context : null));
		final Map attributes = new HashMap();
		final HttpSession session = (HttpSession) proxy(HttpSession.class,
			(p, m, a) -> m.getName().equals("setAttribute") ? attributes.put(a[0], a[1]) : attributes.get(a[0]));
		HttpServletRequest request = (HttpServletRequest) proxy(HttpServletRequest.class, (p, m, a) -> session);

		StringValue a = new StringValue("a"), b = new StringValue("b");
		Vector items = new Vector(), links = new Vector();
		items.add(new Item(a, "a"));
		links.add(new Connection2(a, b, (byte) 1));
		servlet.addRecords(new GroupResult(links, items), request);
		Command2 records = (Command2) attributes.values().iterator().next();
		assertEquals(2, records.getItems().size() + records.getConnections().size());
		servlet.removeRecords(new GroupResult(links, items), request);

		assertEquals(0, records.getItems().size() + records.getConnections().size());
	}
}
