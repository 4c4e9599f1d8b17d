package com.evnorex.common.http;

import org.apache.commons.httpclient.methods.PostMethod;

/** A POST request of form parameters. */
public class HttpRequest2 extends PostMethod {

	public HttpRequest2(String url) {
		super(url);
	}
}
