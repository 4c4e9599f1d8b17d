package com.evnorex.source;

import java.io.Reader;
import java.io.StringReader;

public final class TextSource {

	/** The name of this text source. */
	private String name;

	/** The reader for this text source. */
	private Reader reader;

	/**
	 * Returns the reader for this text source.
	 */
	public Reader getReader() {
		return reader;
	}

	/**
	 * Returns the name of this text source.
	 */
	public String getName() {
		return name;
	}

	/** Constructor. */
	public TextSource(String name, Reader reader) {

		//
		// Store the name.
		//
		this.name = name;

		//
		// Store the reader.
		//
		this.reader = reader;
	}

	/** Constructor. */
	public TextSource(String name, String str) {

		//
		// Store the name.
		//
		this.name = name;

		//
		// If the string is non-null...
		//
		if (str != null) {

			//
			// Create the reader.
			//
			reader = new StringReader(str);
		}
		else {

			//
			// No string, so no reader.
			//
			reader = null;
		}
	}

}
