package com.evnorex.cache3;

import com.evnorex.applet.request.Transformer2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.rpc.transport.ServletMessageIO;
import com.evnorex.servlet.cache.ConnectionPool;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class CommandServlet extends HttpServlet {

	private ConnectionPool connectionPool;
	private static int defaultLimit = 125;

	public CommandServlet() {
		super();
	}

	public void service(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {

		ServletMessageIO sio = new ServletMessageIO();
		Transformer2 ave2 = null;

		Hashtable p = null;

		ConnectionTable nt = null;
		Hashtable returnItems = new Hashtable();

		try {
			ave2 = (Transformer2) connectionPool.acquire();

			sio.attach(req, resp);

			p = (Hashtable) sio.readRequest();
			int command = ((Integer) p.get(unnamed.XorStringDecoder
					.decode(""))).intValue();

			returnItems.put(unnamed.XorStringDecoder.decode(""),
					new Integer(command));

			switch (command) {

			case 8207:
				nt = dispatch(p, req, ave2);
				returnItems.put(unnamed.XorStringDecoder.decode(""), nt);
				break;

			default:
				returnItems.put(unnamed.XorStringDecoder.decode(""),
						new Integer(-2));
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();

			returnItems.clear();
			returnItems.put(unnamed.XorStringDecoder.decode(""),
					new Integer(-2));
			throw new ServletException(e.getMessage());
		} finally {

			connectionPool.release(ave2);
			sio.writeResponse(returnItems);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	private ConnectionTable dispatch(Object toProcess, HttpServletRequest request,
			Transformer2 ave2) throws Exception {

		return ave2.apply(toProcess, request);
	}

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		connectionPool = (ConnectionPool) getServletContext().getAttribute(
				unnamed.XorStringDecoder.decode(""));
		if (connectionPool == null) {
			throw new ServletException(unnamed.XorStringDecoder.decode(""));
		}

	}
}
