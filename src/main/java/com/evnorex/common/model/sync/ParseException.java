package com.evnorex.common.model.sync;

/**
 * An XML brain document could not be read.
 */
public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParseException(String message) {
		super(message);
	}
}
