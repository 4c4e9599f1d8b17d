/*
 * Loads an XML file into a DOM Document through Xerces's DOMParser, with one parser created per
 * loader and reused by every load.
 */
package com.evnorex.c.f.session.xml;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;

public final class XercesDocumentLoader implements DocumentLoader {
	DOMParser parser = null;
	
	public XercesDocumentLoader() {
		parser = new DOMParser();
	}
	
	public Document load(String filename) throws Exception {
		parser.parse(filename);
		return parser.getDocument();
	}
}
