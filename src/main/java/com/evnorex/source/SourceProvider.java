package com.evnorex.source;

import com.evnorex.core.request.Request;

public interface SourceProvider {

	/**
	 * Returns the source based on the supplied request.
	 */
	public TextSource open(Request req);

}
