package com.evnorex.a.h.tree;

import unnamed.XorStringDecoder;

/**
 * Represents a node in an XML document.
 * A node in this context has a name and an optional content.
 * This object uses a text accumulator to collect the
 * text events of the XML parser.
 * Supports only basic node processing and is intended for internal use.
 *
 */
final class Node2 {

  /**
   * Node name.
   */
  private String name;

  /**
   * Node content.
   */
  private TextBuffer content;

  /**
   * Constructs a <code>Node2</code> object.
   * Defines the object defaults.
   */
  public Node2()
  {
    name = XorStringDecoder.decode("");
    content = null;
  }

  /**
   * Defines the node content.
   * This method does not have a return value.
   * @param nodeText the node content.
   */
  public void setContent(TextBuffer nodeText)
  {
    content = nodeText;
  }

  /**
   * Defines the node name.
   * Default name is assigned if the specified parameter is
   * <code>null</code>.
   * This method does not have a return value.
   * @param nodeName the node name to process.
   */
  public void setName(String nodeName)
  {
    name = ((nodeName != null)? nodeName: XorStringDecoder.decode(""));
  }

  /**
   * Returns the node content.
   * @return the node content or <code>null</code>.
   */
  public TextBuffer getContent()
  {
    return content;
  }

  /**
   * Returns the node name.
   * @return the node name.
   */
  public String getName()
  {
    return name;
  }
}
