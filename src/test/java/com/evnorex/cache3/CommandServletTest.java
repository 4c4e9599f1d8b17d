package com.evnorex.cache3;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import unnamed.XorStringDecoder;

import com.evnorex.applet.request.Transformer2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.servlet.cache.ConnectionPool;
import com.evnorex.servlet.cache.ResourceSource;

/**
 * The command servlet hands op 8207 with the whole request table to a pooled transformer and
 * answers with the sub-tree it returns (the protocol keys are hidden, so the answer keeps the last value).
 */
public class CommandServletTest
{
	private Object received;

	private Hashtable post(CommandServlet servlet, int op) throws Exception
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
	public void op8207AnswersWithTheTransformedSubTree() throws Exception
	{
		final ConnectionTable tree = new ConnectionTable();
		tree.addNode(new Item(new StringValue("root"), "Root"), 0);
		final ConnectionPool pool = new ConnectionPool(new ResourceSource() {
			public Object getObject() {
				return new Transformer2() {
					public ConnectionTable apply(Object x, Object y) {
						received = x;
						return tree;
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
		CommandServlet servlet = new CommandServlet();
		servlet.init(config);

		ConnectionTable answer = (ConnectionTable) post(servlet, 8207).elements().nextElement();
		assertTrue(answer.containsNode(new StringValue("root"), 0));
		assertTrue(((Hashtable) received).contains(Integer.valueOf(8207)));

		// another op is answered with -2 and reaches no transformer
		received = null;
		assertTrue(post(servlet, 8208).contains(Integer.valueOf(-2)));
		assertSame(null, received);
	}
}
