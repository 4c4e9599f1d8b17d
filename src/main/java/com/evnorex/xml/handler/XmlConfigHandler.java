/*
 * Collects configuration from SAX events into a PropertyList, a Hashtable of values and two
 * Vectors of Identifier objects. startElement copies attribute values into the values table, sets
 * the inTag, inGroup and inSection flags, or remembers one attribute in lastValue. characters
 * keeps the latest text, and endElement routes that text by element name into the store or the
 * values table, clears a flag, or builds an Identifier and files it by the flags that are open.
 * Names are matched exactly and case-sensitively through compareTo, and the first matching branch
 * wins. Callers read the results through the getters after parsing.
 */
package com.evnorex.xml.handler;

import com.evnorex.data.store.Identifier;
import com.evnorex.remote.transport.PropertyList;
import com.evnorex.schemaio.QueryBuilder;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

import unnamed.XorStringDecoder;

public final class XmlConfigHandler implements ContentHandler {
    /**
     * Created in the constructor and filled only by endElement; getStore returns this same
     * instance.
     */
    private PropertyList store = null;
    private Locator locator;
    /**
     * Identifiers that end while inGroup is true.
     */
    private Vector groupItems;
    /**
     * Identifiers that end while inSection is true and inGroup is false.
     */
    private Vector plainItems;
    private String text = XorStringDecoder.decode("");
    /**
     * One table for every element handled here; a later element with the same key overwrites the
     * earlier value, so only the last occurrence of each key remains after a parse.
     */
    private Hashtable values = new Hashtable();
    /**
     * Set by one start tag and cleared by a matching end tag; it gates one endElement branch so
     * that element's text is stored only inside that tag.
     */
    private boolean inTag = false;
    private boolean inGroup = false;
    private boolean inSection = false;
    /**
     * Attribute value from the latest start tag of one kind; the Identifier branch of endElement
     * reads it for the SQL type and for its text from index 6 on.
     */
    private String lastValue = XorStringDecoder.decode("");

    /**
     *
     * @param locator Locator
     */
    public void setDocumentLocator(Locator locator) {
        this.locator = locator;
    }

    /**
     *
     * @throws SAXException
     */
    public void endDocument() throws SAXException {

    }
    /**
     *
     * @param localName String
     * @throws SAXException
     */
    public void endElement(String uri, String localName, String qName) throws
            SAXException {
        // One if/else-if chain: only the first branch whose constant equals localName runs, and an
        // unmatched element only has text reset in the finally block.
        try {
            // add all name value pairs to the properties list.
            // if it`s not section or field add value to properties list.
            if (localName.compareTo(XorStringDecoder.decode("")) == 0) {
                // The first eight branches copy the element's text into the PropertyList under
                // fixed property names.
                store.setProperty(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode("")) == 0) {
                store.setProperty(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                store.setProperty(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                store.setProperty(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                store.setProperty(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                store.setProperty(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                store.setProperty(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                store.setProperty(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                // From here the branches write the element's text into the values table.
                values.put(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode("")) ==
                       0) {
                values.put(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode("")) ==
                       0) {
                values.put(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                values.put(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0 && inTag == true) {
                // Matches only while inTag is true; otherwise evaluation continues down the chain.
                values.put(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                values.put(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                // Closing the tag clears inTag; its own text is not stored.
                inTag = false;
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                values.put(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                values.put(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                values.put(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                values.put(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                values.put(XorStringDecoder.decode(""), text);
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                // Closing the group stops routing Identifiers to groupItems.
                inGroup = false;
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                // Closing the section stops routing Identifiers to plainItems.
                inSection = false;
            } else if (localName.compareTo(XorStringDecoder.decode(""))
                       == 0) {
                // The Identifier gets the text, the SQL type QueryBuilder derives from lastValue,
                // and lastValue from index 6 on; for a 10-character lastValue that is its last
                // four characters, for exactly six it is empty, and fewer than six makes substring
                // throw StringIndexOutOfBoundsException.
                Identifier id = new Identifier(text,
                        QueryBuilder.sqlTypeFromName(lastValue),
                        lastValue.substring(6));
                // inGroup is checked first, so an Identifier inside both a group and a section
                // goes to groupItems; outside both it is built and dropped.
                if (inGroup) {
                    groupItems.addElement(id);
                } else if (inSection) {
                    plainItems.addElement(id);
                }
            }
        } finally {
            // Resets text after every end tag, even when a branch throws, so an element without
            // character data does not reuse earlier text.
            text = XorStringDecoder.decode("");
        }
    }

    /**
     *
     * @throws SAXException
     */
    public void startDocument() throws SAXException {

    }

    public XmlConfigHandler() {
        // The three collections are created once per handler and never cleared, so reusing a
        // handler across parses accumulates results.
        store = new PropertyList();
        groupItems = new Vector();
        plainItems = new Vector();
    }

    /**
     *
     * @param localName String
     * @param attributes Attributes
     * @throws SAXException
     */
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {

        // Each branch copies one attribute into values; a missing attribute makes getValue return
        // null, and Hashtable.put then throws NullPointerException out of this callback.
        if (localName.compareTo(XorStringDecoder.decode("")) == 0) {
            values.put(XorStringDecoder.decode(""),
                       attributes.getValue(XorStringDecoder.decode("")));
        } else if (localName.compareTo(XorStringDecoder.decode(""))
                   == 0) {
            values.put(XorStringDecoder.decode(""),
                       attributes.getValue(XorStringDecoder.decode("")));
            // Opens the scope in which the inTag-gated branch of endElement stores its text.
            inTag = true;
        } else if (localName.compareTo(XorStringDecoder.decode(""))
                   == 0) {
            values.put(XorStringDecoder.decode(""),
                       attributes.getValue(XorStringDecoder.decode("")));
        } else if (localName.compareTo(XorStringDecoder.decode(""))
                   == 0) {
            values.put(XorStringDecoder.decode(""),
                       attributes.getValue(XorStringDecoder.decode("")));
            // Identifiers that end from here until the group closes go to groupItems.
            inGroup = true;
        } else if (localName.compareTo(XorStringDecoder.decode(""))
                   == 0) {
            values.put(XorStringDecoder.decode(""),
                       attributes.getValue(XorStringDecoder.decode("")));
            // Identifiers that end from here until the section closes go to plainItems, unless a
            // group is also open.
            inSection = true;
        } else if (localName.compareTo(XorStringDecoder.decode(""))
                   == 0) {
            // Overwrites lastValue, which the next Identifier built in endElement reads.
            lastValue = attributes.getValue(XorStringDecoder.decode(""));
        }
    }

    /**
     *
     * @return PropertyList
     */
    public PropertyList getStore() {
        return store;
    }


    /**
     *
     * @param p1 String
     * @param p2 String
     * @throws SAXException
     */
    public void processingInstruction(String p1, String p2) throws SAXException {

    }


    /**
     *
     * @param s String
     */
    public void endPrefixMapping(String s) {

    }


    /**
     *
     * @param ac char[]
     * @param start int
     * @param end int
     * @throws SAXException
     */
    public void ignorableWhitespace(char[] ac, int start, int end) throws
            SAXException {
    }


    /**
     *
     * @param s String
     * @throws SAXException
     */
    public void skippedEntity(String s) throws SAXException {

    }


    /**
     *
     * @param p1 String
     * @param p2 String
     */
    public void startPrefixMapping(String p1, String p2) {

    }

    public void characters(char[] ac, int start, int end) throws SAXException {
        // Replaces rather than appends, so text holds only the last chunk the parser delivered;
        // the third argument is a count.
        String temp = new String(ac, start, end);
        text = temp;
    }

    /**
     * Returns the live table, so later parses with this handler change what the caller holds.
     */
    public Hashtable getValues() {
        return values;
    }

    /**
     *
     * @return Vector
     */
    public Vector getGroupItems() {
        // Returns the live Vector, not a copy.
        return groupItems;
    }

    /**
     *
     * @return Vector
     */
    public Vector getPlainItems() {
        return plainItems;
    }

}
