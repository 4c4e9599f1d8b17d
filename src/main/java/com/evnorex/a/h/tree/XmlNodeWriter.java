package com.evnorex.a.h.tree;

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
 * SAX handler that flattens the nested node structure of an
 * XML document.
 * Every node element becomes a single entry. Its name is built by
 * joining the name attributes found within the node, and its content
 * collects the text of its content elements. Each entry is appended
 * to the output file when its node element closes.
 *
 */
final class XmlNodeWriter extends DefaultHandler {

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String RESERVED_TEXT = XorStringDecoder.decode("");

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String PRELOADED_TEXT;

  /**
   * Input file for parsing by this processor.
   */
  private File inputFile;

  /**
   * Nesting depth of the content elements currently open.
   */
  private int depth;

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String SPARE_TEXT = XorStringDecoder.decode("");

  /**
   * Output file for the result of this process.
   * It is only known while a parse is running.
   */
  private File outputFile;

  /**
   * Decoded text held by the class; its code does not refer to it.
   */
  private static final String CACHED_TEXT = XorStringDecoder.decode("");

  /**
   * Stack of the nodes currently open; the innermost
   * node is at index 0.
   */
  private Vector nodes;

  static {
    PRELOADED_TEXT = XorStringDecoder.decode("");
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
    nodes = new Vector();
    depth = 0;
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
    nodes = null;
    depth = 0;
    this.outputFile = null;
  }

  /**
   * Constructs an <code>XmlNodeWriter</code> object.
   * Defines the object defaults.
   * @param inputFile the input file for this parser.
   */
  public XmlNodeWriter(File inputFile)
  {
    this.inputFile = inputFile;
    nodes = null;
    depth = 0;
    outputFile = null;
  }

  /**
   * Collects text content for the innermost open node.
   */
  @Override
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    Node2 node = null;
    TextBuffer content = null;

    if ((depth > 0) && (nodes.size() > 0)) {
      node = (Node2) nodes.get(0);
      content = node.getContent();
      if ((content != null) && (length > 0)) {
        content.append(new String(ch, start, length));
      }
      node = null;
      content = null;
    }
  }

  /**
   * Appends the name and content of the specified node
   * to the specified file.
   */
  private void writeNode(Node2 node, File nodeFile)
  {
    if (nodeFile != null) {
      TextBuffer value = node.getContent();
      String name = node.getName();
      String text = ((value != null) ? value.getText().trim(): XorStringDecoder.decode(""));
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
   * Handles element end events.
   */
  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    if (qName.equals(XorStringDecoder.decode(""))) {
      writeNode((Node2) nodes.remove(0), outputFile);
    }
    else if (qName.equals(XorStringDecoder.decode(""))) {
      ;
    }
    else if (qName.equals(XorStringDecoder.decode(""))) {
      depth --;
    }
  }

  /**
   * Handles element start events.
   */
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
  {
    if (qName.equals(XorStringDecoder.decode(""))) {
      nodes.add(0, new Node2());
    }
    else if (qName.equals(XorStringDecoder.decode(""))) {
      Node2 currentNode = null;
      String value = XorStringDecoder.decode("");
      int index = 0;

      if (nodes.size() > 0) {
        // Look up the name attribute of this element.
        while (index < attributes.getLength()) {
          if (attributes.getQName(index).equals(XorStringDecoder.decode(""))) {
            value = attributes.getValue(index);
            break;
          }
          index ++;
        }
        if (value.length() > 0) {
          // Append the value to the name of the innermost open node.
          currentNode = (Node2) nodes.get(0);
          String name = currentNode.getName();
          if (name.length() > 0) {
            currentNode.setName(new StringBuilder(name).append(XorStringDecoder.decode("")).append(value).toString());
          }
          else {
            // First name part for this node.
            currentNode.setName(value);
          }
          currentNode = null;
        }
      }
    }
    else if (qName.equals(XorStringDecoder.decode(""))) {
      depth ++;
      if (nodes.size() > 0) {
        Node2 currentNode = (Node2) nodes.get(0);
        if (currentNode.getContent() == null) {
          currentNode.setContent(new TextBuffer());
        }
        currentNode = null;
      }
    }
  }
}
