/*
 * Narrows NodeStore. loadDocument always returns null, so the inherited currentDocument returns
 * null too; isBusy always reports true, loadRoot always throws and getNodes always returns 1. The
 * constructor keeps the URL, and the other Session calls use NodeStore's in-memory graph.
 */
package com.evnorex.remote;

import com.evnorex.graph.ThoughtRecord;

import java.net.URL;

import unnamed.XorStringDecoder;

public final class UrlNodeStore extends NodeStore
{
	private URL url;

	@Override
	public ThoughtRecord loadDocument(String root) throws Exception {
		return null;
	}

	public UrlNodeStore(URL url) {
		this.url = null;
		this.url = url;
	}

	public int getNodes() {
		return 1;
	}

	@Override
	public boolean isBusy() {
		return true;
	}

	public ThoughtRecord loadRoot(String root) throws Exception {
		throw new Exception(XorStringDecoder.decode(""));
	}

	@Override
	public String toString() {
		return new StringBuilder(XorStringDecoder.decode("")).append(super.toString()).append(XorStringDecoder.decode("")).toString();
	}
}
