package com.evnorex.remote.transport;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

/**
 * Sends Hashtables to a URL and reads Hashtables back from it.
 */

public final class UrlTableChannel
	implements TableChannel {

	private static t log =
	t.F(UrlTableChannel.class);

	public static final String DEFAULT_LABEL = XorStringDecoder.decode("");
	private static final String DEFAULT_TAG = XorStringDecoder.decode("");

	URL url = null;

	private String path = null;

	/**
	 * Sends a hashtable to the target servlet
	 */
	@Override
	public void send(Hashtable data)
		throws ProtocolException, IOException {

		URL url2 = new URL(url, path);

		URLConnection con = null;
		DataOutputStream dos = null;
		InputStream is = null;

		con = url2.openConnection();
		con.setDoOutput(true);
		con.setRequestProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		con.setAllowUserInteraction(false);
		con.setUseCaches(false);

		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;

		try {
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(data);
			oos.flush();
			byte[] bytes = baos.toByteArray();
			con.setRequestProperty(XorStringDecoder.decode(""),
			                       XorStringDecoder.decode(""));
			con.setRequestProperty(XorStringDecoder.decode(""),
			                       "" + bytes.length);
			dos = new DataOutputStream(con.getOutputStream());
			dos.write(bytes);

			// Flush the operation and open an input stream
			// on the server response.
			dos.flush();
			is = con.getInputStream();
		}
		finally {
			try {
				if (oos != null) {
					oos.close();
				}
				if (baos != null) {
				 baos.close();
}
				if (dos != null) {
				 dos.close();
		 }
				if (is != null) {
				 is.close();
			 }
			}
			catch (IOException e) {
				e.printStackTrace();
				UrlTableChannel.log.m(XorStringDecoder.decode(""));
			}
		}
	}

	/**
	 * Receives a Hashtable from the target servlet.
	 */
	@Override
	public Hashtable receive() throws OptionalDataException,
		ClassNotFoundException,
		IOException {

		URL url2 = new URL(url, path);
		Hashtable htable = null;
		ObjectInputStream ois = null;
		InputStream is = null;
		BufferedInputStream bis = null;

		try {
			is = url2.openStream();
			bis = new BufferedInputStream(is);
			ois = new ObjectInputStream(bis);
			htable = (Hashtable) ois.readObject();
		}
		finally {
			try {
				if (ois != null) {
				 ois.close();
			 }
			}
			catch (IOException e) {
				e.printStackTrace();
				UrlTableChannel.log.m(XorStringDecoder.decode(""));
			}
		}
		return htable;
	}

	public UrlTableChannel(URL url, String handler) throws MalformedURLException {
		this.url = url;
		this.path = handler;
	}

	public UrlTableChannel(URL url) throws MalformedURLException {
		this(url, XorStringDecoder.decode(""));
	}
}
