package com.evnorex.personal.export;

/**
 * One attachment row of a brain: its kind (version), its file's size in bytes and
 * the file name it is stored under (owner).
 */
public class ImportRecord {

    public int version;

    public long count;

    public String owner;

    public ImportRecord(int version, long count, String owner) {
        this.version = version;
        this.count = count;
        this.owner = owner;
    }
}
