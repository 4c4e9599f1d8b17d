package com.evnorex.a.h.elements;

import unnamed.XorStringDecoder;

/**
 * Represents a parsed element.
 * An element in this context has a name and an
 * optional content.
 * Intended for internal use only.
 *
 */
final class Element2 {

  /**
   * Element name.
   */
  private String name;

  /**
   * Element content.
   */
  private TextAccumulator content;

  /**
   * Constructs an <code>Element2</code> object.
   * Defines the object defaults.
   */
  public Element2()
  {
    name = XorStringDecoder.decode("");
    content = null;
  }

  /**
   * Defines the element content.
   * This method does not have a return value.
   * @param elementText the element content.
   */
  public void setContent(TextAccumulator elementText)
  {
    content = elementText;
  }

  /**
   * Defines the element name.
   * Default name is assigned if the specified parameter is
   * <code>null</code>.
   * This method does not have a return value.
   * @param elementName the element name to process.
   */
  public void setName(String elementName)
  {
    name = ((elementName != null)? elementName: XorStringDecoder.decode(""));
  }

  /**
   * Returns the element content.
   * @return the element content or <code>null</code>.
   */
  public TextAccumulator getContent()
  {
    return content;
  }

  /**
   * Returns the element name.
   * @return the element name.
   */
  public String getName()
  {
    return name;
  }
}
