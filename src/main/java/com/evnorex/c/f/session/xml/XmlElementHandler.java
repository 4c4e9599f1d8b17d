/*
 * SAX handler that finds the first element whose qualified name equals the configured name and
 * whose attributes contain the single target Page. On a match it replaces the config's pages with
 * Page objects for all of that element's attributes and records the next text chunk as the title.
 * The found and textCaptured flags stop further matching and capture once they are set, so one
 * instance serves one lookup. Callbacks other than startElement and characters do nothing.
 */
package com.evnorex.c.f.session.xml;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.XorStringDecoder;

public final class XmlElementHandler extends DefaultHandler
{
   /**
    * The caller keeps this Config and reads the matched pages and title from it after the parse.
    */
   public XmlElementHandler(Config tmp) {
      this.config = tmp;
   }

   public void startElement(String uri, String localName,
    String qname, Attributes attrs)
   throws SAXException
   {
      // After a match every later element, nested or not, is skipped.
      if (this.found == true)
      {
         return;
      }

      // The depth checked below comes from the Config, not from the element's place in the
      // document, so with any value but 2 the first element reaching that check throws
      // XmlFormatException.
      String name = this.config.getName();
      List pages  = this.config.getPages();
      int  depth  = this.config.getDepth();

      // Only elements at depth 2 are matched; any other depth is rejected
      if (depth == 2) {
         if (name.equals(qname) == false)
         {
            return;
         }

         // Exactly one target page is required; an empty list or two pages throws
         // XmlFormatException.
         int size = pages.size();
         if (size != 1)
         {
            throw new XmlFormatException(XorStringDecoder.decode(""));
         }

         if (attrs == null) {
            return;
         }

         Page target = (Page)pages.get(0);
         List results = new ArrayList();

         // For <item a="1" b="2"> with target a=1, results become [a=1, b=2] and found turns true
         // when Page.equals matches the a=1 page.
         for (int i = 0; i < attrs.getLength(); i++)
         {
            String key = attrs.getQName(i);
            String value = attrs.getValue(i);
            Page newpg = new Page();
            newpg.setKey(key);
            newpg.setValue(value);
            results.add(newpg);
            if (newpg.equals(target) == true) {
               this.found = true;
            }
         }

         // Without a match the config is left unchanged, and the next element with the same name
         // is tried.
         if (this.found == true) {
            this.config.setPages(results);
         }
         return;
      }

      throw new XmlFormatException(XorStringDecoder.decode(""));
   }


   public void endElement(String uri,
   String localName, String qname)
   throws SAXException
   {
   }

   public void startPrefixMapping(String prefix, String uri)
   {
   }

   public void endPrefixMapping(String prefix)
   {
   }

   public void characters(char[] ch, int start, int
   length)
   throws SAXException
   {
      // Only the first text after the matching element is kept
      if (this.found == false || this.textCaptured == true) {
         return;
      }
      String value = new String(ch, start, length);
      this.config.setTitle(value);
      this.textCaptured = true;
   }

   public void ignorableWhitespace(char[] ch, int
   start, int length)
   throws SAXException
   {
   }
   public void processingInstruction(String target, String data)
   throws SAXException
   {
   }

   public void setDocumentLocator(Locator locator)
   {
   }

   public void startDocument()
   throws SAXException
   {
   }

   public void endDocument()
   throws SAXException
   {
   }

   public void skippedEntity(String name)
   throws SAXException
   {
   }

   private Config config;

   private boolean textCaptured = false;

   private boolean found = false;
}
