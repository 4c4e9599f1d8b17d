package com.evnorex.c.f.session.xml;

import org.w3c.dom.Document;

/**
 * Provides abstraction for the XML parser.
 */
public interface DocumentLoader {
	/**
	 * Given the filename of the XML file to load, returns a parsed <code>Document</code>.
	 * @param file XML file to load.
	 */
	public Document load(String file) throws Exception;
}
