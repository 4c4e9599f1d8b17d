/*
 * Mutable holder for one XML lookup: an element name, a depth, the Page list to match, a captured
 * title and an entries enumeration. Through Config, XmlElementHandler reads the name, depth and
 * pages and writes back the matched pages and the title. Each setter stores the given reference.
 */
package com.evnorex.c.f.session.xml;

import java.util.Enumeration;
import java.util.List;

public final class SessionState implements Config {
   
   public Enumeration getEntries()
   {
      return this.entries;
   }


   public List getPages()
   {
      return this.pages;
   }


   public String getName()
   {
      return this.name;
   }


   public String getTitle()
   {
      return this.title;
   }


   public int getDepth()
   {
      return this.depth;
   }


   public void setName(String name)
   {
      this.name = name;
   }


   public void setPages(List pages)
   {
      this.pages = pages;
   }


   public void setTitle(String title)
   {
      this.title = title;
   }


   public void setEntries(Enumeration entries)
   {
      this.entries = entries;
   }


   public void setDepth(int depth)
   {
      this.depth = depth;
   }

   private Enumeration entries;
   private List pages;
   private String name;
   private String title;
   private int depth;
}
