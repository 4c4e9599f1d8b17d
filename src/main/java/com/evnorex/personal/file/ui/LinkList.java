package com.evnorex.personal.file.ui;

import java.util.Vector;

/**
 * Holds a list of links.
 */
final class LinkList {

  /** The protected list of links. */
  protected Vector<LinkLabel> links = new Vector<LinkLabel>();

  /**
   * Get a link.
   *
   * @param pos the position in the list
   * @return the <code>LinkLabel</code> at that position
   */
  public LinkLabel getLink(int pos) {
    return links.get(pos);
  }

  /**
   * Add a link to the list.
   *
   * @param link the <code>LinkLabel</code> to add
   */
  public void addLink(LinkLabel link) {
    if (!links.contains(link)) {
      links.add(link);
    }
  }

  /**
   * Create an empty LinkList.
   *
   */
  public LinkList() {
    super();
  }

  /**
   * Return the number of links in the list.
   *
   * @return the count of links
   */
  public int getLinkCount() {
    return links.size();
  }
}
