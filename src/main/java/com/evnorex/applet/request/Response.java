package com.evnorex.applet.request;

import unnamed.XorStringDecoder;

import java.io.Serializable;
import java.util.Vector;

public final class Response
	implements Serializable
	{
	private Vector entries;
	private String url;
	private int status = 0;

	public String getUrl(){return url;}

	@Override
	public String toString()
	{
		int count = 100;
		StringBuilder sb = new StringBuilder(count);

		sb.append(XorStringDecoder.decode(""));
		sb.append(entries);
		sb.append(XorStringDecoder.decode("")).append(url);
		sb.append(XorStringDecoder.decode(""))
			.append(status);
		return sb.toString();
	}

	public int getStatus(){return status;}

	public Vector getEntries()
	{
		return entries;
	}

	public Response()
	{
		entries = new Vector();
	}

	public Response(Vector entries, String url)
	{
		this();
		setEntries(entries);
		setUrl(url);
	}

	public void setUrl(String url){this.url = url;}
	public void setEntries(Vector entries) {this.entries = entries;}
	public void setStatus(int status) {this.status = status;}
}
