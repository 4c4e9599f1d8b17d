package com.evnorex.common.http;

import java.io.IOException;

import org.apache.commons.e.sc;
import org.apache.commons.httpclient.HttpMethod;

/** An HTTP client whose connect and read waits end after the given milliseconds. */
public class HttpRequest extends sc {

	public HttpRequest(int timeout) {
		F(timeout);
		m(timeout);
	}

	/** Sends the request and returns the status code. */
	public int execute(HttpMethod request) throws IOException {
		return request instanceof org.apache.commons.e.c.n ? F((org.apache.commons.e.c.n) request) : executeMethod(request);
	}
}
