package com.evnorex.c.f.session.xml;

import org.xml.sax.SAXException;

/**
 * Special <code>SAXException</code> used for exceptions when reading a Session Save File.
 */
public final class XmlFormatException extends SAXException {
	/**
	 * @param msg Message to associate with the XML exception.
	 */
	public XmlFormatException(String msg) {
		super(msg);
	}
}
