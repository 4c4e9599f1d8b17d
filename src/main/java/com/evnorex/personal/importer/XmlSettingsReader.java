/*
 * Parses a settings XML file once, inside the constructor, as a SAX handler and saves each
 * captured block's inner content under a name, to be read back with getValue. Elements of one tag
 * push their name attribute onto a stack and pop it when they end, so a block is always filed
 * under its nearest enclosing name. While inside a block, character data builds up in text and is
 * moved to output at every element end. Nested start and end tags are written back into output as
 * tag text with most of their attributes. When the block ends, output is stored and cleared.
 */
package com.evnorex.personal.importer;

import java.io.File;
import java.util.Hashtable;
import java.util.LinkedList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.XorStringDecoder;

/**
 * XML parser implementation used to extract small snippets of data out of
 * brain files.
 *
 */
public final class XmlSettingsReader extends DefaultHandler
{
  /** All events logged here.*/
  static final Logger LOG = LoggerFactory.getLogger(XmlSettingsReader.class);

  public static final String TAG_NAME = XorStringDecoder.decode("");

  /**
   * Character data since the latest start tag; cleared at each start tag and after each flush.
   */
  private StringBuilder text;
  /**
   * The content of the block being captured, including rebuilt nested tags.
   */
  private StringBuilder output;
  /**
   * True from construction until endDocument or a failed parse clears it.
   */
  private boolean running;
  private File file;

  /** Contains all of the data that is read from the file.*/
  private Hashtable values;

  /** Stack of the names of the enclosing elements. */
  private LinkedList nameStack;

  /** Set while inside a block whose content is captured. */
  private boolean inBlock;

  /** {@inheritDoc} */
  @Override
  public void endDocument() throws SAXException
  {
    running = false;
  }

  /** {@inheritDoc} */
  @Override
  public void startElement(final String uri, final String localName,
      String qName, final Attributes attributes) throws SAXException
  {
    // Only text read since the latest start tag is kept, so character data between an end tag and
    // the next start tag is dropped.
    text.setLength(0);
    LOG.debug(qName);

    if (qName.equals(XorStringDecoder.decode("")))
    {
      final String name = attributes.getValue(XorStringDecoder.decode(""));
      nameStack.addFirst(name);
    }
    else if (qName.equals(XorStringDecoder.decode("")))
    {
      inBlock = true;
    }
    else
    {
      if (inBlock)
      {
        // This one nested tag adds no start marker; its text is still flushed at its end, but no
        // end marker follows.
        if (qName.equalsIgnoreCase(XorStringDecoder.decode("")))
        {
          return;
        }

        for (int index = 0; index < attributes.getLength(); index++)
        {
          LOG.debug(XorStringDecoder.decode(""));
          final String attributeName = attributes.getQName(index);

          // Blank attribute names and one named attribute are left out of the rebuilt tag.
          if (attributeName.trim().length() < 1)
          {
            continue;
          }

          if (attributeName.equalsIgnoreCase(XorStringDecoder.decode("")))
          {
            continue;
          }

          if (attributeName.equals(XorStringDecoder.decode("")) == false)
          {
            if (attributeName.equalsIgnoreCase(XorStringDecoder.decode("")))
            {
              // This attribute's value goes through a regex replaceAll before being added, unlike
              // the other attributes, which are copied as they are.
              String link = attributes.getValue(index);
              link = link.replaceAll(XorStringDecoder.decode(""),
                  XorStringDecoder.decode(""));
              qName += XorStringDecoder.decode("") + attributeName
                + XorStringDecoder.decode("") + link
                + XorStringDecoder.decode("");

            }
            else
            {
              qName += XorStringDecoder.decode("") + attributeName
                + XorStringDecoder.decode("")
                + attributes.getValue(index)
                + XorStringDecoder.decode("");
            }
            LOG.debug(XorStringDecoder.decode("")
                + attributes.getValue(index));
          }
        }
        // qName at this point holds the tag name followed by any attributes kept above, and is
        // wrapped in the decoded tag delimiters.
        output.append((XorStringDecoder.decode("")) + qName
            + (XorStringDecoder.decode("")));
      }
    }
  }

  private void parse()
  {
    try
    {
      final SAXParserFactory factory = SAXParserFactory.newInstance();
      // external entities are not resolved
      factory.setFeature(
          "http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature(
          "http://xml.org/sax/features/external-parameter-entities", false);
      final SAXParser saxParser = factory.newSAXParser();

      try
      {
        // Parsing runs synchronously with this object as the handler, so every callback has
        // finished by the time the constructor returns.
        saxParser.parse(file, this);
      }
      catch (Exception e)
      {
        LOG.error(XorStringDecoder.decode(""), e);
        // Only a failure during parsing clears the flag; factory setup failures in the outer
        // catches are just logged.
        running = false;
      }
    }
    catch (ParserConfigurationException e)
    {
      LOG.error(XorStringDecoder.decode(""), e);
    }
    catch (SAXException e)
    {
      LOG.error(XorStringDecoder.decode(""), e);
    }
    catch (Exception e)
    {
      LOG.error(XorStringDecoder.decode(""), e);
    }
  }

  /** {@inheritDoc} */
  @Override
  public void characters(final char[] ch, final int start, final int length)
      throws SAXException
  {
    super.characters(ch, start, length);
    // Text outside a block is never kept.
    if (inBlock)
    {
      text.append(new String(ch, start, length));
    }
  }

  /**
   * Get resulting value.
   *
   * @param name the key.
   * @return its value.
   */
  public String getValue(final String name)
  {
    return (String) values.get(name);
  }

  /** {@inheritDoc} */
  @Override
  public void endElement(final String uri, final String localName,
      final String qName) throws SAXException
  {
    // pop the name.
    if (qName.equals(XorStringDecoder.decode("")))
    {
      nameStack.removeFirst();
    }
    else if (inBlock)
    {
      // The pending text is flushed before the tag checks, so even the ignored nested tag keeps
      // its content.
      output.append(text);
      text.setLength(0);

      if (qName.equalsIgnoreCase(XorStringDecoder.decode("")))
      {
        return;
      }

      if (qName.equals(XorStringDecoder.decode("")))
      {
        inBlock = false;
        // Filed under the innermost open name; a later block under the same name replaces the
        // earlier value.
        values.put(nameStack.getFirst(), output.toString());
        output.setLength(0);
      }
      else
      {
        output.append((XorStringDecoder.decode("")) + qName
            + (XorStringDecoder.decode("")));
      }
    }
  }

  /**
   * Return if parser is actively parsing or not.
   *
   * @return if parser is actively parsing or not.
   */
  public boolean isDone()
  {
    // Returns the running flag itself, which is true until the document ends or parsing fails.
    return running;
  }

  /**
   * Create a new settings reader for this file and parse it.
   *
   * @param file to read.
   */
  public XmlSettingsReader(final File file)
  {
    this.values = new Hashtable();
    this.nameStack = new LinkedList();
    this.text = new StringBuilder();
    this.output = new StringBuilder();
    this.inBlock = false;
    this.running = false;

    // All buffers and the file must be set before parse, because the callbacks use them while the
    // constructor is still running.
    this.file = file;
    running = true;

    parse();
  }
}
