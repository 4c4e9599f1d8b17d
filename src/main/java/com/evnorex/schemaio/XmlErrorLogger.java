package com.evnorex.schemaio;

import org.apache.log4j.t;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import unnamed.XorStringDecoder;

public final class XmlErrorLogger implements ErrorHandler {
  /** log */
  private static t log = t
      .F(XmlErrorLogger.class);

  /** Receive notification of a recoverable error. */
  public void error(SAXParseException exception) throws SAXException {
    log.m((Object) (XorStringDecoder.decode("")
        + exception.getLineNumber() + XorStringDecoder.decode("")
        + XorStringDecoder.decode("") + exception.getSystemId()
        + XorStringDecoder.decode("") + XorStringDecoder.decode("")
        + exception.getMessage()));

    // Stop the parser and expose the exception to the caller.
    throw new SAXException(exception.getSystemId() + XorStringDecoder.decode("")
        + exception.getLineNumber() + XorStringDecoder.decode("") + exception.getMessage());
  }

  /** Receive notification of a non-recoverable error. */
  public void fatalError(SAXParseException exception) throws SAXException {
    log.B((Object) (XorStringDecoder.decode("") + exception.getLineNumber()
        + XorStringDecoder.decode("") + XorStringDecoder.decode("") + exception.getSystemId()
        + XorStringDecoder.decode("") + XorStringDecoder.decode("") + exception.getMessage()));

    // Stop the parser and expose the exception to the caller.
    throw new SAXException(exception.getSystemId() + XorStringDecoder.decode("")
        + exception.getLineNumber() + XorStringDecoder.decode("") + exception.getMessage());
  }

  /**
   * Receive notification of a warning.
   */
  public void warning(SAXParseException exception) throws SAXException {
    log.F((Object) (XorStringDecoder.decode("") + exception.getLineNumber()
        + XorStringDecoder.decode("") + XorStringDecoder.decode("") + exception.getSystemId()
        + XorStringDecoder.decode("") + XorStringDecoder.decode("") + exception.getMessage()));

    // Stop the parser and expose the exception to the caller.
    throw new SAXException(exception.getSystemId() + XorStringDecoder.decode("")
        + exception.getLineNumber() + XorStringDecoder.decode("") + exception.getMessage());
  }
}
