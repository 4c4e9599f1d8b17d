package com.evnorex.personal.export;

import java.util.Date;

/**
 * A row describing a kind of item or link of a brain (its name, colours,
 * priority and use counts), or the template a new item is made from.
 */
public class ItemRecord {

    public String name;

    public String owner;

    public int id;

    public int key;

    public int flag;

    public int level;

    public int version;

    public int mode;

    public int revision;

    public int hits;

    public int color;

    public int count;

    public int depth;

    public int height;

    public int rowCount;

    public int status;

    public Date accessed;

    public Date modified;

    public Date created;

    public ItemRecord() {
    }

    public ItemRecord(String uri, String source, String label, int keyLow, int keyHigh,
            Date created, int databaseId) {
        this.level = keyLow;
        this.version = keyHigh;
        this.created = created;
    }
}
