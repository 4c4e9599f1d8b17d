/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.evnorex.personal.importer;

public final class ExportException extends RuntimeException {

	public ExportException(String string) {
		super(string);
	}

}
