package com.evnorex.reader;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The content PdbReader read from an e-book database.
 */
public class Database {

    public String name;

    /** Creation time in Java milliseconds. */
    public long created;

    /** PageEntry by page id (Integer). */
    public Hashtable pages = new Hashtable();

    /** The pages in id order. */
    public Vector pageList = new Vector();

    /** Ids from the database's table of contents (Integer). */
    public Vector tableIds = new Vector();

    public int indexCount;

    public int chapterCount;

    /** Annotations of the notes file. */
    public Vector notes = new Vector();

    /** Annotations of the second notes file. */
    public Vector altNotes = new Vector();

    /** FileEntry items joined to pages by number. */
    public Vector idFiles = new Vector();

    /** FileEntry items joined to pages by title. */
    public Vector nameFiles = new Vector();
}
