/*
 * Serves and stores a per-session Hashtable of entries, backed by an XML file that XmlEditor reads
 * and updates. init reads three required init parameters (a context-relative file path, a root
 * element name and an entry element name), builds the editor on the resolved path and loads one
 * default table under a fixed decoded key. doGet reads a key from a session attribute, loads that
 * key's table, falls back to the default table when the load yields null, and writes the table in
 * Java serialized form. doPost reads a serialized Hashtable from the request body and stores it
 * under the same session key. Both request methods rely on init having run, since the editor and
 * element names are set only there.
 */
package com.evnorex.c.f.session.xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class SessionCacheServlet extends HttpServlet {

	/**
	 * Stops init when a required init parameter is absent, passing the error text to LOG.m and
	 * throwing a ServletException that carries the same text; any non-null value, even an empty
	 * one, passes.
	 */
	private void checkParam(String param, String error)
			throws ServletException {
		if (param == null) {
			LOG
					.m((Object) error);
			throw new ServletException(error);
		}
	}

	/**
	 * Leaves the lookup fields null until init fills them.
	 */
	public SessionCacheServlet() {
		this.defaultEntries = null;
		this.rootElement = null;
		this.entryElement = null;
	}

	public void init(ServletConfig config) throws ServletException {
		super.init(config);

		LOG
				.E((Object) XorStringDecoder.decode(""));

		this.configPath = this.getInitParameter(XorStringDecoder.decode(""));
		this.checkParam(
				this.configPath,
				XorStringDecoder
						.decode(""));

		String path = this.configPath;
		// ServletContext.getRealPath maps the context-relative path to a file-system path and
		// returns null when the container cannot map it.
		path = config.getServletContext().getRealPath(path);
		LOG
				.E((Object) path);

		this.rootElement = this.getInitParameter(XorStringDecoder.decode(""));
		this.checkParam(
				this.rootElement,
				XorStringDecoder
						.decode(""));

		this.entryElement = this.getInitParameter(XorStringDecoder
				.decode(""));
		this.checkParam(
				this.entryElement,
				XorStringDecoder
						.decode(""));

		// The editor must exist before loadSession runs, because loadSession reads through it; the
		// default table is loaded once and shared by every request whose own lookup yields null.
		try {
			this.editor = new XmlEditor(path);
			this.defaultEntries = this
					.loadSession(XorStringDecoder
							.decode(""));
		}
		catch (ClassNotFoundException ex) {
			ex.printStackTrace();
			throw new ServletException(
					XorStringDecoder
							.decode(""));
		}
		catch (InstantiationException ex) {
			ex.printStackTrace();
			throw new ServletException(
					XorStringDecoder
							.decode(""));
		}
		catch (IllegalAccessException ex) {
			ex.printStackTrace();
			throw new ServletException(
					XorStringDecoder
							.decode(""));
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new ServletException(
					XorStringDecoder
							.decode(""));
		}
	}

	public void doGet(HttpServletRequest req, HttpServletResponse resp) throws
			ServletException, IOException {

		// a request carrying the marker header is handled as a post
		String method = req.getHeader(XorStringDecoder.decode(""));
		if (method != null && method.equals(XorStringDecoder.decode("")) == true) {
			doPost(req, resp);
			return;
		}

		ServletOutputStream out = null;

		resp.setContentType(XorStringDecoder.decode(""));

		String m = new StringBuilder(XorStringDecoder.decode(""))
				.append(req.getMethod()).toString();
		LOG.E((Object) m);

		// getSession(true) creates a session when none exists, so a first request reaches the key
		// lookup with no stored attribute.
		HttpSession session = req.getSession(true);
		String key = (String) session.
				getAttribute(XorStringDecoder.decode(""));

		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;

		try {
			Hashtable entries = loadSession(key);
			if (entries == null) {
				m = new StringBuilder(XorStringDecoder.decode("")).
						append(key).
						append(XorStringDecoder.decode("")).toString();
				LOG.E((Object) m);

				LOG.E((Object) XorStringDecoder.decode(""));
				entries = this.defaultEntries;
			}

			// Serializing into memory first gives the exact byte count, so setContentLength can be
			// set before any body byte is sent.
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(entries);
			oos.flush();

			byte[] stream = baos.toByteArray();
			resp.setContentLength(stream.length);

			out = resp.getOutputStream();
			out.write(stream);
		}
		finally {
			if (oos != null) {
				oos.close();
			}

			if (baos != null) {
				baos.close();
			}

			if (out != null) {
				out.close();
			}
		}
	}

	public void doPost(HttpServletRequest req, HttpServletResponse resp) throws
			ServletException, IOException {
		LOG.E(
				(Object) XorStringDecoder.decode(""));

		resp.setContentType(XorStringDecoder
				.decode(""));

		String m = new StringBuilder(XorStringDecoder.decode(""))
				.append(req.getMethod()).toString();
		LOG.E((Object) m);

		HttpSession session = req.getSession(true);
		String key = (String) session.getAttribute(XorStringDecoder.decode(""));

		m = new StringBuilder(XorStringDecoder.decode(""))
				.append(key).toString();
		LOG.E((Object) m);

		ObjectInputStream ois = null;
		try {
			// resolveClass runs for each class descriptor in the stream, before that class is
			// loaded; only java.util.Hashtable and java.lang.String are allowed. For example, a
			// Hashtable of String keys to String values reads in, while one holding an Integer
			// value fails with InvalidClassException, which as an IOException leaves doPost
			// unwrapped.
			ois = new ObjectInputStream(req.getInputStream()) {
				protected Class<?> resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					String name = desc.getName();
					if (!name.equals(Hashtable.class.getName())
							&& !name.equals(String.class.getName())) {
						throw new InvalidClassException(name,
								"unexpected class in session entries");
					}
					return super.resolveClass(desc);
				}
			};
			// A stream whose top object is a plain String passes resolveClass but fails this cast
			// with ClassCastException.
			Hashtable entries = (Hashtable) ois.readObject();
			m = new StringBuilder(XorStringDecoder.decode(""))
					.append(entries).toString();
			LOG.E((Object) m);

			saveSession(key, entries);

		}
		catch (ClassNotFoundException ex) {
			ex.printStackTrace();
			throw new ServletException(
					ex.getMessage());
		}
		finally {
			if (ois != null) {
				ois.close();
			}
		}
	}

	/**
	 * Delegates to the editor with the element names from init and the given key.
	 */
	private Hashtable loadSession(String key) {
		return this.editor.readEntries(this.rootElement, this.entryElement,
				key);
	}

	public boolean saveSession(String key, Hashtable entries)
			throws
			UnsupportedEncodingException, IOException {
		return this.editor.update(this.rootElement, this.entryElement, key,
				entries);
	}

	/**
	 * Created in init from the resolved path; every load and save goes through it.
	 */
	private XmlEditor editor = null;
	private Hashtable defaultEntries;
	private String configPath = null;
	private String rootElement;
	private String entryElement;

	private static t LOG =
			t.F(SessionCacheServlet.class);
}
