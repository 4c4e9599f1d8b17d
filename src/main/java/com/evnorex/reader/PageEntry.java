package com.evnorex.reader;

/**
 * One page (record) of an e-book database.
 */
public class PageEntry {

    public int id;

    public int imageOffset;

    public byte[] rawName;

    public byte[] title;

    public byte[] label;

    public boolean hasPrefix;

    /** Times in Java milliseconds. */
    public long created;

    public long modified;

    public String newMark;

    public String imageMark;

    /** Ids of the chapters, pages and jumps the page links to. */
    public int[] cLinks;

    public int[] pLinks;

    public int[] jLinks;

    /** The values stored beside each of those links. */
    public int[] cLinkData;

    public int[] pLinkData;

    public int[] jLinkData;

    /** The file beside the database that holds this page's content. */
    public String fileName;
}
