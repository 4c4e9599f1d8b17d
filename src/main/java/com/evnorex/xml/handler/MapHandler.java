/*
 * Builds a list of Hashtable records from SAX events. startElement opens a record map, a section
 * map or a sub-section map, or captures an attribute value, and characters keeps the latest text.
 * endElement files that text into the open section, the open sub-section or the record, and
 * appends the record to the list when the record's closing element arrives. The fields carry this
 * state between callbacks, so the handler expects each record to open before its fields and its
 * sections to close before it ends. Callers read the accumulated records through getRecords after
 * parsing.
 */
package com.evnorex.xml.handler;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

import unnamed.XorStringDecoder;

/**
 * Every element name is matched with equalsIgnoreCase, so letter case in the input does not change
 * routing.
 */
public final class MapHandler implements ContentHandler {
    /**
     * Non-null only between the start and end of a section or sub-section element; endElement
     * compares it to choose between sectionMap and subMap.
     */
    private String sectionName = null;
    private Vector records = new Vector();
    /**
     * The record being filled; startElement replaces it with a new Hashtable at each record start,
     * so maps already added to records are not modified afterwards.
     */
    private Hashtable current = null;
    private Hashtable sectionMap = null;
    private Hashtable subMap = null;
    /**
     * Attribute value captured at the latest value start tag; endElement uses it once as a map key
     * and then clears it.
     */
    private String currentAttr = null;
    /**
     * Text of the latest characters call, reset after every end tag.
     */
    private String text = XorStringDecoder.decode("");

    public void ignorableWhitespace(char[] ac, int start, int end) throws
            SAXException {
    }

    public void characters(char[] ac, int start, int end) throws SAXException {
        // Each call replaces text instead of appending, so endElement sees only the characters
        // delivered by the last call before it; the third argument is used as a length.
        String temp = new String(ac, start, end);
        text = temp;
    }

    public void endPrefixMapping(String s) {

    }

    public void skippedEntity(String s) throws SAXException {

    }

    public void endDocument() throws SAXException {

    }

    /**
     * Returns the live Vector, so it keeps growing if this handler sees further parses.
     */
    public Vector getRecords() {
        return records;
    }

    public void endElement(String uri, String localName, String qName) throws
            SAXException {
        // A plain element that ends before any record start reaches current.put with current still
        // null and throws NullPointerException.
        try {
            // The record-closing element is checked first, so it finishes the record even while a
            // section is open; current is added by reference.
            if (localName.equalsIgnoreCase(XorStringDecoder.decode(""))) {
                // add to list
                records.add(current);
                return;
            } else if (sectionName != null) {
                // we`re in a section
                if (sectionName.equalsIgnoreCase(XorStringDecoder.decode(
                        ""))) {
                    // Key element inside a section: its text goes into sectionMap under a fixed
                    // key.
                    if (localName.equalsIgnoreCase(XorStringDecoder.
                            decode(""))) {
                        // the key
                        sectionMap.put(XorStringDecoder.decode(""), text);
                        return;
                        // values
                    } else if (localName.equalsIgnoreCase(XorStringDecoder.
                            decode(""))
                               &&
                               currentAttr != null &&
                               !currentAttr.equalsIgnoreCase(XorStringDecoder.
                            decode(""))) {
                        // A value element is stored under its captured attribute only when one was
                        // captured and it differs from the excluded constant; otherwise it falls
                        // through and becomes a plain record field.
                        sectionMap.put(currentAttr, text);
                        currentAttr = null;
                        return;
                        // this was the end of a field section
                    } else if (localName.equalsIgnoreCase(XorStringDecoder.
                            decode(""))) {
                        // The section's closing element stores the whole map in the record under
                        // that element's name and ends section mode.
                        current.put(localName, sectionMap);
                        sectionName = null;
                        return;
                    }
                } else if (sectionName.equalsIgnoreCase(XorStringDecoder.
                        decode(""))) {
                    // Sub-section handling mirrors the section branch, writing into subMap
                    // instead.
                    if (localName.equalsIgnoreCase(XorStringDecoder.
                            decode(""))) {
                        subMap.put(XorStringDecoder.decode(""), text);
                        return;
                    } else if (localName.equalsIgnoreCase(XorStringDecoder.
                            decode(""))
                               &&
                               currentAttr != null && !
                               currentAttr.equalsIgnoreCase(
                            XorStringDecoder.decode(""))
                        ) {
                        subMap.put(currentAttr, text);
                        currentAttr = null;
                        return;
                    } else if (localName.equalsIgnoreCase(XorStringDecoder.
                            decode(""))) {
                        current.put(localName, subMap);
                        sectionName = null;
                        return;
                    }
                }
            }
            // any element not handled above is a plain value of the record
            current.put(localName, text);
        } finally {
            // Runs on every path, including the early returns and exceptions, so an element
            // without text never reuses text from an earlier element.
            text = XorStringDecoder.decode("");
        }
    }

    public void processingInstruction(String s, String s1) throws SAXException {

    }

    public void setDocumentLocator(org.xml.sax.Locator locator) {

    }

    public void startDocument() throws SAXException {

    }

    public void startElement(String s, String localName, String s2,
                             Attributes attributes) throws SAXException {
        // A record start allocates a fresh map; section and sub-section starts set sectionName and
        // a fresh map; value starts capture an attribute, which getValue returns as null when
        // absent.
        if (localName.equalsIgnoreCase(XorStringDecoder.decode(""))) {
            // create new map
            current = new Hashtable();
        } else if (localName.equalsIgnoreCase(XorStringDecoder.decode(
                ""))) {
            // create new map
            sectionName = XorStringDecoder.decode("");
            sectionMap = new Hashtable();
            // keys in sections
        } else if (localName.equalsIgnoreCase(XorStringDecoder.decode(
                ""))) {
            // create new map
            sectionName = XorStringDecoder.decode("");
            subMap = new Hashtable();
        } else if (localName.equalsIgnoreCase(XorStringDecoder.decode(
                ""))) {
            currentAttr = attributes.getValue(XorStringDecoder.decode(""));
        } else if (localName.equalsIgnoreCase(XorStringDecoder.decode(
                ""))) {
            currentAttr = attributes.getValue(XorStringDecoder.decode(""));
        }
    }

    public MapHandler() {
    }

    public void startPrefixMapping(String s, String s1) {

    }
}
