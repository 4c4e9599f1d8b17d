package com.evnorex.schemaio;

import com.evnorex.data.store.Schema;
import com.evnorex.remote.transport.PropertyList;

import java.util.Vector;

import org.apache.log4j.t;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

import unnamed.XorStringDecoder;

public final class XmlContentHandler implements ContentHandler
{
    private static t log = t.F(XmlContentHandler.class);

    /** Properties list, for loading the Properties for the Schema. */
    private PropertyList propertyList;

    /** Text we read of the image of an element. */
    private String text = XorStringDecoder.decode("");

    /** Name of loaded schema. */
    private String schemaName;

    /** Version of loaded schema. */
    private String schemaVersion;

    /** locator */
    private Locator locator;

    /** schema */
    private Schema schema;

    /** last attribute */
    private String lastAttribute = XorStringDecoder.decode("");

    /** tracker */
    private ElementTracker tracker;

    /**
     * Creates a new instance of XmlContentHandler
     */
    public XmlContentHandler()
    {
        this.schemaVersion = XorStringDecoder.decode("");
        this.schemaName = XorStringDecoder.decode("");
        this.schema = new Schema();
        this.propertyList = new PropertyList();
        this.tracker = new ElementTracker(schema);
    }

    /**
     * setDocumentLocator
     *
     * @param locator
     */
    public void setDocumentLocator(Locator locator)
    {
        this.locator = locator;
    }

    /**
     * startDocument
     *
     * @exception SAXException
     *                for one reason
     */
    public void startDocument() throws SAXException
    {

    }

    /**
     * Get occurring PropertyList, to write loaded properties for a Schema.
     *
     * @return PropertyList
     */
    public PropertyList getPropertyList()
    {
        return propertyList;
    }

    /**
     * endPrefixMapping
     *
     * @param prefix
     *            the prefix to set
     */
    public void endPrefixMapping(String prefix)
    {
    }

    /**
     * skippedEntity
     *
     * @param name
     *            the name to set
     * @exception SAXException
     *                for one reason
     */
    public void skippedEntity(String name) throws SAXException
    {
    }

    /**
     * endDocument
     *
     * @exception SAXException
     *                for one reason
     */
    public void endDocument() throws SAXException
    {

    }

    /**
     * Get the schema read.
     *
     * @return Schema
     */
    public Schema getSchema()
    {
        return schema;
    }

    /** gets last attribute */
    public String getLastAttribute()
    {
        return lastAttribute;
    }

    /**
     * Receive a notification of character data inside an element.
     *
     * @param ch
     *            the character data
     * @param start
     *            the start position in the character array
     * @param length
     *            the number of characters to use from the character array
     * @exception SAXException
     *                for one reason
     */
    public void characters(char[] ch, int start, int length)
        throws SAXException
    {
        String value = new String(ch, start, length);
        text = value;
    }

    /**
     * ignorableWhitespace
     *
     * @param ch
     *            the character data
     * @param start
     *            the start position in the character array
     * @param length
     *            the number of characters to use from the character array
     * @exception SAXException
     *                for one reason
     */
    public void ignorableWhitespace(char[] ch, int start, int length)
        throws SAXException
    {
    }

    /**
     * startPrefixMapping
     *
     * @param prefix
     *            the prefix
     * @param uri
     *            the uri string
     */
    public void startPrefixMapping(String prefix, String uri)
    {
    }

    /**
     * Receive notification of the start of an element
     *
     * @param uri
     *            the uri
     * @param localName
     *            the name of element
     * @param qName
     *            the name of element
     * @param attributes
     *            a list of attributes
     * @exception SAXException
     *                for one reason
     */
    public void startElement(String uri, String localName, String qName,
        Attributes attributes) throws SAXException
    {
        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.startIdentifier(attributes);
            return;
        }

        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.startRelation(attributes);
            return;
        }

        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.startConstraint(attributes);
            return;
        }

        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.startDescriptor(attributes);
            return;
        }

        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            try
            {
                tracker.startJoin(attributes);
            }
            catch (Exception ex)
            {
                // rethrow exception
                throw new SAXException(ex);
            }
            return;
        }

        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.startGroup(attributes);
            return;
        }

        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            try
            {
                tracker.startEdge(attributes);
            }
            catch (Exception ex)
            {
                // rethrow exception
                throw new SAXException(ex);
            }
            return;
        }

        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.startValue(attributes);
            return;
        }

        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.startTarget(attributes);
            return;
        }

        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.startLabel(attributes);
            return;
        }

        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            lastAttribute = attributes.getValue(XorStringDecoder.decode(""));
            log.E((Object) (XorStringDecoder.decode("")
                + lastAttribute));
            return;
        }
    }

    /**
     * processingInstruction
     *
     * @param target
     *            the name to set
     * @param data
     *            the data to set
     * @exception SAXException
     *                for one reason
     */
    public void processingInstruction(String target, String data)
        throws SAXException
    {

    }

    /** gets items */
    public Vector getItems()
    {
        return tracker.getItems();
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

    /**
     * Receive a notification of the end of an element.
     *
     * @param uri
     *            the Uniform Resource Identifier (URI)
     * @param localName
     *            the local name (without prefix)
     * @param qName
     *            the qualified XML 1.0 name (with prefix)
     * @exception SAXException
     *                for one reason
     * 
     */
    public void endElement(String uri, String localName, String qName)
        throws SAXException
    {
        if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            propertyList.setProperty(XorStringDecoder.decode(""), text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            propertyList.setProperty(XorStringDecoder.decode(""), text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            propertyList.setProperty(XorStringDecoder.decode(""), text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            propertyList.setProperty(XorStringDecoder.decode(""), text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            schemaName = text;
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            propertyList.setProperty(XorStringDecoder.decode(""), text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            propertyList.setProperty(XorStringDecoder.decode(""), text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            propertyList.setProperty(XorStringDecoder.decode(""), text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            propertyList.setProperty(XorStringDecoder.decode(""), text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            schemaVersion = text;
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.endColumn(text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.endRelation(text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.endConstraint(text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.endDescriptor(text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            try
            {
                tracker.endEdge(text);
            }
            catch (Exception ex)
            {
                // rethrow exception
                throw new SAXException(ex);
            }
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.endJoin(text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.endGroup(text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.endLeftName(text);
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            try
            {
                tracker.endJoinTarget(text);
            }
            catch(Exception ex)
            {
                throw new SAXException(ex);
            }
        }
        else if (localName.compareTo(XorStringDecoder.decode("")) == 0)
        {
            tracker.endPending(text);
        }
        text = XorStringDecoder.decode("");
    }
}
