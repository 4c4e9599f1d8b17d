package com.evnorex.a.h.elements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.XorStringDecoder;

/**
 * SAX handler that writes every item element of an XML file
 * as a flat entry: the name taken from the item's name attribute,
 * followed by the text collected within its content elements.
 *
 */
final class XmlElementWriter extends DefaultHandler {

  /**
   * Input file for parsing by this processor.
   */
  private File inputFile;

  /**
   * Stack of the elements currently open; the innermost
   * element is at index 0.
   */
  private Vector stack;

  /**
   * Output file for the result of this process.
   * It is only known while a parse is running.
   */
  private File outputFile;

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String CACHED_TEXT;

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String RESERVED_TEXT = XorStringDecoder.decode("");

  /**
   * Nesting depth of the inner text elements currently open.
   */
  private int textDepth;

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String SPARE_TEXT = XorStringDecoder.decode("");

  /**
   * Nesting depth of the content elements currently open.
   */
  private int elementDepth;

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String PRELOADED_TEXT;

  static {
    CACHED_TEXT = XorStringDecoder.decode("");
    PRELOADED_TEXT = XorStringDecoder.decode("");
  }

  /**
   * Appends the name and content of the specified element
   * to the specified file.
   */
  private void writeElement(Element2 node, File nodeFile)
  {
    if (nodeFile != null) {
      TextAccumulator value = node.getContent();
      String name = node.getName();
      String text = ((value != null)? value.getText().trim(): XorStringDecoder.decode(""));
      OutputStreamWriter out = null;
      try {
        out = new OutputStreamWriter(new FileOutputStream(nodeFile, true), XorStringDecoder.decode(""));
        out.write(new StringBuilder(name).append(XorStringDecoder.decode("")).toString());
        if (text.length() > 0) {
          out.write(new StringBuilder(text).append(XorStringDecoder.decode("")).toString());
        }
        out.write(XorStringDecoder.decode(""));
      }
      catch (Exception exception) {
        System.out.println(exception.getMessage());
        exception.printStackTrace();
      }
      if (out != null) {
        try {
          out.close();
        }
        catch (Exception exception) {
          System.out.println(exception.getMessage());
          exception.printStackTrace();
        }
        out = null;
      }
      value = null;
    }
  }

  /**
   * Handles element start events.
   */
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
  {
    if (qName.equals(XorStringDecoder.decode(""))) {
      Element2 currentNode = null;
      String value = XorStringDecoder.decode("");
      int index = 0;

      currentNode = new Element2();
      while (index < attributes.getLength()) {
        if (attributes.getQName(index).equals(XorStringDecoder.decode(""))) {
          value = attributes.getValue(index);
          break;
        }
        index ++;
      }
      if (value.length() > 0) {
        currentNode.setName(value);
      }
      stack.add(0, currentNode);
      currentNode = null;
      return;
    }
    if (qName.equals(XorStringDecoder.decode(""))) {
      elementDepth ++;
      if (stack.size() > 0) {
        Element2 currentNode = (Element2) stack.get(0);
        if (currentNode.getContent() == null) {
          currentNode.setContent(new TextAccumulator());
        }
        currentNode = null;
      }
    }
    else if (qName.equals(XorStringDecoder.decode(""))) {
      textDepth ++;
    }
  }

  /**
   * Parses the specified input file and saves the result into
   * the specified output file.
   * @param outputFile the output file for the result of this process.
   * @throws Exception if an exception occurs while doing the conversion
   * work.
   */
  public synchronized void parse(File outputFile) throws Exception
  {
    Exception base = null;

    // Reset the internal state.
    stack = new Vector();
    elementDepth = 0;
    textDepth = 0;
    this.outputFile = outputFile;
    // Parse the XML file.
    SAXParserFactory factory = SAXParserFactory.newInstance();
    try {
      // Do not resolve external entities or load external DTDs.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }
    catch (Exception ignored) {
      // The parser does not support a feature; keep its defaults.
    }
    SAXParser parser = null;
    parser = factory.newSAXParser();
    try {
      parser.parse(inputFile, this);
      // The processing result is now stored in the output file.
    }
    catch (SAXException error) {
      base = error.getException();
      if (base != null) {
        throw base;
      }
      throw error;
    }
    // Clean up.
    stack = null;
    elementDepth = 0;
    textDepth = 0;
    this.outputFile = null;
  }

  /**
   * Constructs an <code>XmlElementWriter</code> object.
   * Defines the object defaults.
   * @param inputFile the input file for this parser.
   */
  public XmlElementWriter(File inputFile)
  {
    this.inputFile = inputFile;
    stack = null;
    elementDepth = 0;
    textDepth = 0;
    outputFile = null;
  }

  /**
   * Collects text content for the innermost open element.
   */
  @Override
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    Element2 node = null;
    TextAccumulator content = null;

    if ((textDepth > 0) && (elementDepth > 0) && (stack.size() > 0)) {
      node = (Element2) stack.get(0);
      content = node.getContent();
      if ((content != null) && (length > 0)) {
        content.append(new String(ch, start, length));
      }
      node = null;
      content = null;
    }
  }

  /**
   * Handles element end events.
   */
  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    if (qName.equals(XorStringDecoder.decode(""))) {
      writeElement((Element2) stack.remove(0), outputFile);
    }
    else if (qName.equals(XorStringDecoder.decode(""))) {
      elementDepth --;
    }
    else if (qName.equals(XorStringDecoder.decode(""))) {
      textDepth --;
    }
  }
}
