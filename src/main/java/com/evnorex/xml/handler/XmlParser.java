/*
 * Wraps a Xerces SAXParser around an XmlConfigHandler so callers can parse a configuration file
 * and then read its PropertyList, values table and Identifier lists. The constructor installs the
 * handler and an XmlErrorLogger and sets one feature from its argument; parse then drives the
 * handler. The getters pass the handler's live collections through and fall back to fresh empty
 * ones when no handler is set.
 */
package com.evnorex.xml.handler;

import com.evnorex.remote.transport.PropertyList;
import com.evnorex.schemaio.XmlErrorLogger;

import java.io.IOException;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import unnamed.XorStringDecoder;

public final class XmlParser {
    private XMLReader reader = null;
    private XmlConfigHandler handler = null;

    /**
     *
     * @param handler ErrorHandler
     */
    public void setErrorHandler(ErrorHandler handler) {
        reader.setErrorHandler(handler);
    }

    /**
     *
     * @param handler ContentHandler
     */
    public void setContentHandler(ContentHandler handler) {
        // A handler installed here receives later parses, but the getters still read the
        // XmlConfigHandler created in the constructor.
        reader.setContentHandler(handler);
    }

    /**
     *
     * @param filename String
     */
    public void parse(String filename) throws IOException, SAXException {
        reader.parse(filename);
    }

    /**
     *
     * @throws SAXException
     */
    public XmlParser() throws SAXException {
        // Passes true as the feature value.
        this(true);
    }

    /**
     *
     * @param xmlData boolean
     * @throws SAXException
     */
    public XmlParser(boolean xmlData) throws SAXException {
        // The reader is created first because the set methods below dereference it.
        reader = new SAXParser();
        handler = new XmlConfigHandler();
        setContentHandler(handler);
        setErrorHandler(new XmlErrorLogger());
        // Throws a SAXException subtype if the parser does not recognise or support the feature.
        reader.setFeature(XorStringDecoder.decode(""), xmlData);

    }

    /**
     *
     * @return PropertyList
     */
    public PropertyList getStore() {
        if (handler != null) {
            // Returns the handler's own object, so each call after a parse sees the same
            // accumulated data.
            return handler.getStore();
        }
        return new PropertyList();
    }

    /**
     *
     * @return Hashtable
     */
    public java.util.Hashtable getValues() {
        if (handler != null) {
            return handler.getValues();
        }
        return new java.util.Hashtable();
    }

    /**
     *
     * @return Vector
     */
    public java.util.Vector getGroupItems() {
        if (handler != null) {
            return handler.getGroupItems();
        }
        return new java.util.Vector();
    }

    /**
     *
     * @return Vector
     */
    public java.util.Vector getPlainItems() {
        if (handler != null) {
            return handler.getPlainItems();
        }
        return new java.util.Vector();
    }
}
