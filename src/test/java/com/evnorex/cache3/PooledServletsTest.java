package com.evnorex.cache3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import unnamed.XorStringDecoder;

import com.evnorex.applet.request.RequestSender;
import com.evnorex.applet.request.Response;
import com.evnorex.applet.request.Transformer2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.servlet.cache.Command2;
import com.evnorex.servlet.cache.ConnectionPool;
import com.evnorex.servlet.cache.Handler;
import com.evnorex.servlet.cache.ResourceSource;

/**
 * The cache3 servlets take a worker from the pool they find in the servlet context, dispatch the
 * request's op to it and answer with a Hashtable. The protocol keys are hidden strings, so all the
 * entries of a table share one key and the answer keeps the last value put.
 */
public class PooledServletsTest
{
	private final List<String> calls = new ArrayList<String>();
	private Object received;

	/** Starts the servlet over a context whose attribute is a pool of the given worker. */
	private static <S extends HttpServlet> S start(S servlet, final Object worker) throws Exception
	{
		final ConnectionPool pool = new ConnectionPool(new ResourceSource() {
			public Object getObject() {
				return worker;
			}

			public Properties loadProperties() {
				return null;
			}
		});
		final ServletContext context = (ServletContext) Proxy.newProxyInstance(PooledServletsTest.class.getClassLoader(),
			new Class[] { ServletContext.class },
			(proxy, method, args) -> method.getName().equals("getAttribute") ? pool : null);
		servlet.init((ServletConfig) Proxy.newProxyInstance(PooledServletsTest.class.getClassLoader(),
			new Class[] { ServletConfig.class },
			(proxy, method, args) -> method.getName().equals("getServletContext") ? context : null));
		return servlet;
	}

	private Hashtable post(HttpServlet servlet, int op) throws Exception
	{
		return (Hashtable) post(servlet, op, Integer.valueOf(op));
	}

	/** Posts a table holding the value; the op also goes in the op header (DataServlet reads it there). */
	private Object post(HttpServlet servlet, final int op, Object value) throws Exception
	{
		Hashtable request = new Hashtable();
		request.put(XorStringDecoder.decode(""), value);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(body);
		out.writeObject(request);
		out.close();
		final ByteArrayInputStream in = new ByteArrayInputStream(body.toByteArray());
		final ByteArrayOutputStream answer = new ByteArrayOutputStream();
		HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { HttpServletRequest.class },
			(proxy, method, args) -> method.getName().equals("getHeader") ? String.valueOf(op)
				: method.getName().equals("getInputStream") ? new ServletInputStream() {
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
		return new ObjectInputStream(new ByteArrayInputStream(answer.toByteArray())).readObject();
	}

	@Test
	public void controlServletDispatchesTheOpToAPooledHandler() throws Exception
	{
		ControlServlet servlet = start(new ControlServlet(), new Handler() {
			public void addRecords(Command2 store, Object requestInfo) {
				calls.add("add");
			}

			public void removeRecords(Command2 store, Object requestInfo) {
				calls.add("remove");
			}

			public void resetStore(Object requestInfo) {
				calls.add("reset");
			}
		});

		// op 8214 starts the client's record store afresh and is answered with the op
		assertTrue(post(servlet, 8214).contains(Integer.valueOf(8214)));
		assertEquals("[reset]", calls.toString());

		// an op the servlet does not know reaches no handler; the answer ends with the refused op
		assertTrue(post(servlet, 8300).contains("8300"));
		assertEquals("[reset]", calls.toString());
	}

	@Test
	public void commandServletAnswersOp8207WithTheTransformedSubTree() throws Exception
	{
		final ConnectionTable tree = new ConnectionTable();
		tree.addNode(new Item(new StringValue("root"), "Root"), 0);
		CommandServlet servlet = start(new CommandServlet(), new Transformer2() {
			public ConnectionTable apply(Object x, Object y) {
				received = x;
				return tree;
			}
		});

		ConnectionTable answer = (ConnectionTable) post(servlet, 8207).elements().nextElement();
		assertTrue(answer.containsNode(new StringValue("root"), 0));
		assertTrue(((Hashtable) received).contains(Integer.valueOf(8207)));

		// another op is answered with -2 and reaches no transformer
		received = null;
		assertTrue(post(servlet, 8208).contains(Integer.valueOf(-2)));
		assertSame(null, received);
	}

	@Test
	public void dataServletSendsOp8209ThroughAPooledSender() throws Exception
	{
		DataServlet servlet = start(new DataServlet(), new RequestSender() {
			public Response send(Value file, Object data) {
				if (file.equals(new StringValue("gone")))
					throw new IllegalStateException("gone");
				received = file;
				return new Response(null, "sent");
			}

			public Response sendTo(Value owner, String name, Object data) {
				return null;
			}

			public Response sendToPort(Value owner, String name, String port, Object data) {
				return null;
			}
		});

		// the op comes in its header; the file reference from the table reaches the sender, its answer goes back
		assertEquals("sent", ((Response) post(servlet, 8209, new StringValue("f"))).getUrl());
		assertEquals(new StringValue("f"), received);

		// a sender that throws is answered with status -2 and the error's message
		Response failed = (Response) post(servlet, 8209, new StringValue("gone"));
		assertEquals("-2 gone", failed.getStatus() + " " + failed.getUrl());
	}
}
