/*
 * Resolves an XML entity by its public and system identifiers into a SAX InputSource.
 */
package com.evnorex.common.model;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface DtdResolver {
    InputSource resolveEntity(String publicId, String systemId)
            throws SAXException;
}
