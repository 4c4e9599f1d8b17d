package com.evnorex.cache3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import unnamed.XorStringDecoder;

import com.evnorex.servlet.cache.Command2;
import com.evnorex.servlet.cache.ConnectionPool;
import com.evnorex.servlet.cache.Handler;
import com.evnorex.servlet.cache.ResourceSource;

/**
 * The control servlet takes a handler from the pool it finds in the servlet context, dispatches the
 * request's op to it and answers with a Hashtable. The protocol keys are hidden strings, so all the
 * entries of a table share one key and the answer keeps the last value put.
 */
public class ControlServletTest
{
	private final List<String> calls = new ArrayList<String>();

	private Hashtable post(ControlServlet servlet, int op) throws Exception
	{
		Hashtable request = new Hashtable();
		request.put(XorStringDecoder.decode(""), Integer.valueOf(op));
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(body);
		out.writeObject(request);
		out.close();
		final ByteArrayInputStream in = new ByteArrayInputStream(body.toByteArray());
		final ByteArrayOutputStream answer = new ByteArrayOutputStream();
		HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { HttpServletRequest.class },
			(proxy, method, args) -> method.getName().equals("getInputStream") ? new ServletInputStream() {
				public int read() {
					return in.read();
				}
			} : null);
		HttpServletResponse resp = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { HttpServletResponse.class },
			(proxy, method, args) -> method.getName().equals("getOutputStream") ? new ServletOutputStream() {
				public void write(int b) {
					answer.write(b);
				}
			} : null);
		servlet.service(req, resp);
		return (Hashtable) new ObjectInputStream(new ByteArrayInputStream(answer.toByteArray())).readObject();
	}

	@Test
	public void dispatchesTheOpToAPooledHandler() throws Exception
	{
		final ConnectionPool pool = new ConnectionPool(new ResourceSource() {
			public Object getObject() {
				return new Handler() {
					public void addRecords(Command2 store, Object requestInfo) {
						calls.add("add");
					}

					public void removeRecords(Command2 store, Object requestInfo) {
						calls.add("remove");
					}

					public void resetStore(Object requestInfo) {
						calls.add("reset");
					}
				};
			}

			public Properties loadProperties() {
				return null;
			}
		});
		final ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { ServletContext.class },
			(proxy, method, args) -> method.getName().equals("getAttribute") ? pool : null);
		ServletConfig config = (ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { ServletConfig.class },
			(proxy, method, args) -> method.getName().equals("getServletContext") ? context : null);
		ControlServlet servlet = new ControlServlet();
		servlet.init(config);

		// op 8214 starts the client's record store afresh and is answered with the op
		assertTrue(post(servlet, 8214).contains(Integer.valueOf(8214)));
		assertEquals("[reset]", calls.toString());

		// an op the servlet does not know reaches no handler; the answer ends with the refused op
		assertTrue(post(servlet, 8300).contains("8300"));
		assertEquals("[reset]", calls.toString());
	}
}
