/*
 * Runs a SAX parse with a MapHandler and logs the resulting records. The constructor wires a
 * Xerces SAXParser to a MapHandler and an XmlErrorLogger and sets one parser feature from its
 * argument; parse feeds a file to that reader and getRecords reads the handler's list. main ties
 * these together for a file under a directory taken from a system property, logging each record's
 * fields and nested maps through printEntry. The static block assigns the string constants when
 * the class loads.
 */
package com.evnorex.xml.handler;

import com.evnorex.schemaio.XmlErrorLogger;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.t;
import org.apache.log4j.vb;
import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import unnamed.XorStringDecoder;

/**
 * Parse the xml file.
 *
 */

public final class XmlDump {
    /**
     * Created with each instance, so the constructor can configure it before any parse.
     */
    private XMLReader reader = new SAXParser();
    /**
     * getRecords always reads this handler, even if setContentHandler later installs another one.
     */
    private MapHandler mapHandler = null;
    private static t logger =
            t.F(XmlDump.class);

    /**
     *
     * @param handler ContentHandler
     */
    public void setContentHandler(ContentHandler handler) {
        // Installing another handler stops MapHandler from receiving events, so getRecords then
        // returns only records from earlier parses.
        reader.setContentHandler(handler);
    }

    /**
     *
     * @param args String[]
     */
    public static void main(String[] args) {
        vb.m();
        String dir;
        Vector dup = null;
        try {
            XmlDump dump = new XmlDump();
            // If the property is unset dir is null, and new File(null, name) resolves the name
            // against the working directory.
            dir = System.getProperty(XorStringDecoder.decode(""));
            File f = new File(dir, XorStringDecoder.decode(""));
            logger.E((Object) f.getAbsolutePath());
            // The absolute path is passed to XMLReader.parse as a system identifier.
            dump.parse(f.getAbsolutePath());
            dup = dump.getRecords();
            int index = 0;
            // index and i advance in step, so elementAt(index++) reads record i and printEntry
            // labels it with i.
            for (int i = 0; i < dup.size(); i++) {
                dump.printEntry( (Hashtable) dup.elementAt(index++), i);
            }
        } catch (Exception ex) {
            // Any failure, such as a missing file or a parse error, is printed here and main
            // returns normally.
            ex.printStackTrace();
        }
    }

    /**
     *
     * @param dTable Hashtable
     * @param i int
     */
    private void printEntry(Hashtable dTable, int i) {
        // Ten fixed fields are logged, each as a prefix, the record index and a separator followed
        // by the value; a missing field prints as null through string concatenation.
        logger.E((Object) (XorStringDecoder.decode("") + i + XorStringDecoder.decode("")
                + dTable.get(XorStringDecoder.decode(""))));
        logger.E((Object) (XorStringDecoder.decode("") + i + XorStringDecoder.decode("")
                + dTable.get(XorStringDecoder.decode(""))));
        logger.E((Object) (XorStringDecoder.decode("") + i + XorStringDecoder.decode("")
                + dTable.get(XorStringDecoder.decode(""))));
        logger.E((Object) (XorStringDecoder.decode("") + i + XorStringDecoder.decode("")
                + dTable.get(XorStringDecoder.decode(""))));
        logger.E((Object) (XorStringDecoder.decode("") + i + XorStringDecoder.decode("")
                + dTable.get(XorStringDecoder.decode(""))));
        logger.E((Object) (XorStringDecoder.decode("") + i + XorStringDecoder.decode("")
                + dTable.get(XorStringDecoder.decode(""))));
        logger.E((Object) (XorStringDecoder.decode("") + i + XorStringDecoder.decode("")
                + dTable.get(XorStringDecoder.decode(""))));
        logger.E((Object) (XorStringDecoder.decode("") + i + XorStringDecoder.decode("")
                + dTable.get(XorStringDecoder.decode(""))));
        logger.E((Object) (XorStringDecoder.decode("") + i + XorStringDecoder.decode("")
                + dTable.get(XorStringDecoder.decode(""))));
        logger.E((Object) (XorStringDecoder.decode("") + i + XorStringDecoder.decode("")
                + dTable.get(XorStringDecoder.decode(""))));
        Hashtable h = null;
        // Each nested map is logged only if present, after a heading line; the cast throws
        // ClassCastException if that key holds a String, and keys come out in Hashtable
        // enumeration order, which is unspecified.
        if ( (h = (Hashtable)dTable.get(XorStringDecoder.decode(""))) != null) {
            Enumeration e = h.keys();
            logger.E((Object) XorStringDecoder.decode(""));
            while (e.hasMoreElements()) {
                String key = (String)e.nextElement();
                logger.E((Object) (XorStringDecoder.decode("") + key + XorStringDecoder.decode("")
                        + h.get(key)));
            }
        }
        if ( (h = (Hashtable)dTable.get(XorStringDecoder.decode(""))) != null) {
            Enumeration e = h.keys();
            logger.E((Object) XorStringDecoder.decode(""));
            while (e.hasMoreElements()) {
                String key = (String)e.nextElement();
                logger.E((Object) (XorStringDecoder.decode("") + key + XorStringDecoder.decode("")
                        + h.get(key)));
            }
        }
    }

    /**
     *
     * @param file String
     */
    public void parse(String file) throws IOException, SAXException {
        // Records from each call are appended to the same MapHandler list, so repeated parses
        // accumulate.
        reader.parse(file);
    }

    public XmlDump() throws SAXException {
        // Passes true as the feature value to the other constructor.
        this(true);
    }

    public XmlDump(boolean xmlData) throws SAXException {
        mapHandler = new MapHandler();
        setContentHandler(mapHandler);
        // The error handler is installed before any parse, so XmlErrorLogger receives errors from
        // the first call.
        setErrorHandler(new XmlErrorLogger());
        // setFeature throws a SAXException subtype if the parser does not recognise or support the
        // feature, which is why the constructor declares it.
        reader.setFeature(XorStringDecoder.decode(""), xmlData);
    }

    public Vector getRecords() {
        return mapHandler.getRecords();
    }

    /**
     *
     * @param handler ErrorHandler
     */
    public void setErrorHandler(ErrorHandler handler) {
        reader.setErrorHandler(handler);
    }

    /**
     * Blank finals, each assigned exactly once in the static initializer below, before any static
     * use of the class.
     */
    public static final String PROPERTY_BASE_DIR;
    public static final String DEFAULT_FILE_NAME;
    public static final String FEATURE_VALIDATION;
    public static final String ELEMENT_RECORD;
    public static final String ELEMENT_SECTION;
    public static final String ELEMENT_SUB_SECTION;
    public static final String ELEMENT_KEY;
    public static final String ELEMENT_VALUE;
    public static final String ATTRIBUTE_NAME;
    public static final String LABEL_ENTRY;
    public static final String LABEL_SEPARATOR;
    public static final String LABEL_SECTION;
    public static final String LABEL_SUB_SECTION;
    public static final String FIELD_ID;
    public static final String FIELD_NAME;
    public static final String FIELD_TYPE;
    public static final String FIELD_PARENT;
    public static final String FIELD_OWNER;
    public static final String FIELD_LABEL;
    public static final String FIELD_DESCRIPTION;
    static {
        FIELD_DESCRIPTION = XorStringDecoder.decode("");
        FIELD_LABEL = XorStringDecoder.decode("");
        FIELD_OWNER = XorStringDecoder.decode("");
        FIELD_PARENT = XorStringDecoder.decode("");
        FIELD_TYPE = XorStringDecoder.decode("");
        FIELD_NAME = XorStringDecoder.decode("");
        FIELD_ID = XorStringDecoder.decode("");
        LABEL_SUB_SECTION = XorStringDecoder.decode("");
        LABEL_SECTION = XorStringDecoder.decode("");
        LABEL_SEPARATOR = XorStringDecoder.decode("");
        LABEL_ENTRY = XorStringDecoder.decode("");
        ATTRIBUTE_NAME = XorStringDecoder.decode("");
        ELEMENT_VALUE = XorStringDecoder.decode("");
        ELEMENT_KEY = XorStringDecoder.decode("");
        ELEMENT_SUB_SECTION = XorStringDecoder.decode("");
        ELEMENT_SECTION = XorStringDecoder.decode("");
        ELEMENT_RECORD = XorStringDecoder.decode("");
        FEATURE_VALIDATION = XorStringDecoder.decode("");
        DEFAULT_FILE_NAME = XorStringDecoder.decode("");
        PROPERTY_BASE_DIR = XorStringDecoder.decode("");
    }
}
