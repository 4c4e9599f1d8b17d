package com.evnorex.personal.export;

/**
 * One attachment row of a brain: its kind (version), its revision count and
 * the file name it is stored under (owner).
 */
public class ImportRecord {

    public int version;

    public int count;

    public String owner;

    public ImportRecord(int version, int count, String owner) {
        this.version = version;
        this.count = count;
        this.owner = owner;
    }
}
