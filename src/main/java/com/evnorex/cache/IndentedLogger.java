package com.evnorex.cache;

import unnamed.XorStringDecoder;

public final class IndentedLogger extends FileLogger {

	/** The text buffer. */
	protected String buffer = XorStringDecoder.decode("");

	/** Returns log contents. */
	public String getBuffer() {
		return buffer;
	}

	/** Default constructor. */
	public IndentedLogger() {
		super();
	}

	/**
	 * Appends to the existing buffer a string and a line end, indented by the
	 * given level if at the start of a line.
	 */
	public synchronized void appendIndented(String str, int indentLevel) {

		if (str != null) {

			//
			// Build the indent for this line.
			//
			String prefix = XorStringDecoder.decode("");
			if (atLineStart) {
				for (int i = 0; i < indentLevel; i++) {
					prefix += XorStringDecoder.decode("");
				}
			}

			//
			// Append the text and the line end.
			//
			buffer += prefix + str + XorStringDecoder.decode("");

			//
			// We are now at the start of a line.
			//
			atLineStart = true;
		}
	}

	/** Appends to the existing buffer a string followed by an enter. */
	@Override
	public synchronized void writeLine(String str) {
		appendIndented(str, indentLevel);
	}

	/**
	 * Appends to the existing buffer a string, indented if requested and at
	 * the start of a line.
	 */
	public synchronized void appendOptionallyIndented(String str,
			boolean indentIfAtLineStart) {

		if (str != null) {

			//
			// Build the indent for this line.
			//
			String prefix = XorStringDecoder.decode("");
			if (indentIfAtLineStart && atLineStart) {
				for (int i = 0; i < indentLevel; i++) {
					prefix += XorStringDecoder.decode("");
				}
			}

			//
			// Append the text.
			//
			buffer += prefix + str;

			//
			// We are no longer at the start of a line.
			//
			atLineStart = false;
		}
	}

	/** Appends to the existing buffer a string. */
	@Override
	public synchronized void append(String str) {
		appendOptionallyIndented(str, true);
	}

	/** Clears the buffer. */
	@Override
	public synchronized void clear() {
		buffer = XorStringDecoder.decode("");
	}

}
