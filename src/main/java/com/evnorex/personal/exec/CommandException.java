package com.evnorex.personal.exec;

/**
 * Represents an exception reported by an external process.
 */
public final class CommandException extends Exception {

	public CommandException(String msg) {
		super(msg);
	}

}
