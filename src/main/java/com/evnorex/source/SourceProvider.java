package com.evnorex.source;

import com.evnorex.app.model.Request;

public interface SourceProvider {

	/**
	 * Returns the source based on the supplied request.
	 */
	public TextSource open(Request req);

}
