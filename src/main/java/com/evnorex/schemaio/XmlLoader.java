package com.evnorex.schemaio;

import com.evnorex.data.store.Schema;
import com.evnorex.remote.transport.PropertyList;

import java.io.IOException;
import java.util.Vector;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import unnamed.XorStringDecoder;

public final class XmlLoader
{
    /** Source schema */
    private Schema schema;

    /** XmlContentHandler wrapper. */
    private XmlContentHandler handler;

    /** Loaded properties */
    private PropertyList properties = null;

    /** Loaded items */
    private Vector items;

    /** schema name */
    private String schemaName;

    /** the parser */
    private XMLReader reader;

    /** attribute name/value */
    private String lastAttribute;

    /** Schema version */
    private String schemaVersion;

    /** Create new instance of XmlLoader. */
    public XmlLoader() throws SAXException
    {
        this(false);
    }

    /** Constructor XmlLoader. */
    public XmlLoader(boolean featureEnabled) throws SAXException
    {
        this.schema = null;
        items = null;
        schemaName = XorStringDecoder.decode("");
        lastAttribute = XorStringDecoder.decode("");
        schemaVersion = XorStringDecoder.decode("");
        reader = new SAXParser();
        handler = new XmlContentHandler();
        setContentHandler(handler);

        // set error handler
        setErrorHandler(new XmlErrorLogger());

        reader.setFeature(XorStringDecoder.decode(""),
            featureEnabled);
        // do not resolve external general entities
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
    }

    /** Load */
    public void load(String filePath) throws IOException, SAXException
    {
        // Parse the file
        reader.parse(filePath);
        schema = handler.getSchema();
        properties = handler.getPropertyList();
        schemaName = handler.getSchemaName();
        lastAttribute = handler.getLastAttribute();
        schemaVersion = handler.getSchemaVersion();
        items = handler.getItems();
    }

    /** Get loaded schema. */
    public Schema getSchema()
    {
        return schema;
    }

    /** Set content handler. */
    public void setContentHandler(ContentHandler handler)
    {
        reader.setContentHandler(handler);
    }

    /** Gets property list. */
    public PropertyList getProperties()
    {
        return properties;
    }

    /** error handler */
    public void setErrorHandler(ErrorHandler errorHandler)
    {
        reader.setErrorHandler(errorHandler);
    }

    /** gets last attribute */
    public String getLastAttribute()
    {
        return lastAttribute;
    }

    /** gets itemss */
    public Vector getItems()
    {
        return items;
    }

    /** gets schema version */
    public String getSchemaVersion()
    {
        return schemaVersion;
    }

    /** gets schema name */
    public String getSchemaName()
    {
        return schemaName;
    }

}
