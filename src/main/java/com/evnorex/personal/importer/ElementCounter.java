/*
 * Counts XML elements of two kinds that occur inside a marker element, using a SAX pass that runs
 * entirely in the constructor. startElement sets a flag at the marker's start tag and endElement
 * clears it at the marker's end tag. Matches of either of the other two names raise the count only
 * while that flag is set. After construction, getElementCount returns the total. Parse failures
 * are printed and leave whatever count was reached.
 */
package com.evnorex.personal.importer;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.XorStringDecoder;

public final class ElementCounter extends DefaultHandler {

	int elementCount = 0;

	public int getElementCount() {
		return elementCount;
	}

	boolean isRootTag = false;

	public ElementCounter(File f) {

		SAXParserFactory spf;
		SAXParser sp;
		try {
			spf = SAXParserFactory.newInstance();

			// keep the parser from loading external entities and DTDs
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			sp = spf.newSAXParser();

			// parse
			sp.parse(f, this);
		} catch (ParserConfigurationException ex) {
			ex.printStackTrace();
		} catch (SAXException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void startElement(String uri, String localName, String qname,
			Attributes attributes) throws SAXException {

		super.startElement(uri, localName, qname, attributes);

		// The marker test comes first, so a marker tag never counts itself.
		if (qname.equals(XorStringDecoder.decode(""))) {
			isRootTag = true;
		} else if (isRootTag && qname.equals(XorStringDecoder.decode(""))) {
			elementCount++;
		} else if (isRootTag && qname.equals(XorStringDecoder.decode(""))) {
			elementCount++;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qname)
			throws SAXException {

		if (qname.equals(XorStringDecoder.decode(""))) {
			isRootTag = false;
		}
	}
}
