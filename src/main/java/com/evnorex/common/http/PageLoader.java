package com.evnorex.common.http;

import org.apache.commons.e.c.n;
import org.apache.commons.e.oc;

/** A GET request for one page; its parameters go in the query. */
public class PageLoader extends n {

	public PageLoader(String url) {
		super(url);
	}

	/** Adds the form-encoded parameters to the query. */
	public void setBody(String message) {
		if (message == null)
			return;
		String query = getQueryString();
		setQueryString(query == null || query.length() == 0 ? message : query + "&" + message);
	}

	public oc getHeader(String name) {
		return C(name);
	}

	public byte[] getContent() throws java.io.IOException {
		return K();
	}
}
