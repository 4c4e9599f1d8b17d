package com.evnorex.reader;

/**
 * A file found beside an e-book database and the page it belongs to.
 */
public class FileEntry {

    /** The page id, or PdbReader.NONE. */
    public int pageId;

    public String fileName;

    public String filePath;
}
