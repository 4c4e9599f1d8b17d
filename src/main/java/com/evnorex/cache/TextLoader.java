package com.evnorex.cache;

import java.io.Reader;

/**
 * A class to support loading text off of files, urls, etc.
 */
public final class TextLoader {

	/** The string representation of the text. */
	private String string;

	/**
	 * Returns the text.
	 * 
	 * @return The text.
	 */
	public String getString() {
		return string;
	}

	/**
	 * Constructor. Specifies a <code>Reader</code> and a limit, maybe.
	 * 
	 * @param reader
	 *            A <code>Reader</code>.
	 * @param limit
	 *            A limit.
	 * @exception Exception
	 *                Thrown on errors.
	 */
	public TextLoader(Reader reader, int limit) throws Exception {

		//
		// Read in the text.
		//
		string = readAll(reader, limit > 0 ? limit : 0);

	}

	/**
	 * Constructor. Specifies a <code>Reader</code> only.
	 * 
	 * @param reader
	 *            A <code>Reader</code>.
	 * @exception Exception
	 *                Thrown on errors.
	 */
	public TextLoader(Reader reader) throws Exception {

		//
		// Read in the text.
		//
		string = readAll(reader, 0);
	}

	/** Reads all text from the reader. */
	private String readAll(Reader reader, int cap) throws Exception {

		StringBuffer buf = new StringBuffer();

		//
		// 5k is our buffer size.
		//
		char buffer[] = new char[5 * 1024];

		//
		// Read the text in chunks.
		//
		int count = 0;
		try {

			//
			// We need a reader.
			//
			if (reader != null) {

				//
				// Read in characters until there are no more to read. If we hit
				// the cap on the number of characters desired, we'll stop as well.
				//
				do {
					int len = reader.read(buffer);
					if (len > 0) {
						buf.append(buffer, 0, len);
						count += len;
					}
					else {
						break;
					}
				} while (cap <= 0 || count < cap);

			}

		}

		//
		// Anyways, whatever, close the reader. This should, in turn, close the
		// underlying file or socket, or whatever.
		//
		finally {
			if (reader != null) {
				reader.close();
			}
		}
		return buf.toString();

	}

	/** Returns the text. */
	@Override
	public String toString() {
		return string;
	}

}
