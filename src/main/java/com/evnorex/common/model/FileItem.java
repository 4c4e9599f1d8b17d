/*
 * Serializable file entry that equals compares by key while compareTo orders by name. The
 * ten-argument constructor delegates to the nine-argument one and then sets the index, and setType
 * decides whether a new entry starts out selected.
 */
package com.evnorex.common.model;

import java.io.Serializable;
import java.util.Date;

public final class FileItem implements Serializable, Comparable<FileItem> {
    private int status;
    /**
     * -1 marks an entry built without an index; only setIndex or the ten-argument constructor
     * replace it.
     */
    private int index = -1;
    String key;
    String name;
    String title;
    int size;
    private Date updated;
    private Date created;
    String remotePath;
    private int type;
    public boolean selected = false;
    int priority;

    public String getName() {
        return name;
    }

    @Override
	public boolean equals(Object obj) {
        // Only key is compared, so entries with equal keys are equal whatever their names, sizes
        // or paths; this entry's key must be non-null.
        if (obj instanceof FileItem) {
            FileItem other = (FileItem) obj;
            return this.key.equals(other.key);
        }
        return false;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public Date getCreated() {
        return created;
    }

    public int getSize() {
        return size;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
        // Any other type leaves selected as it is, so a later setType never clears an earlier
        // selection.
        if (type == 3) {
            // Items of type 3 start out selected
            this.selected = true;
        }
    }

    public void setRemotePath(String path) {
        this.remotePath = path;
    }

    public void setUpdated(Date date) {
        this.updated = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
	public int compareTo(FileItem other) {
        // Ordering uses name, not the key that equals uses, so two items can be unequal yet
        // compare as 0 when their names match.
        return this.name.compareTo(other.name);
    }

    public String getRemotePath() {
        return remotePath;
    }

    public FileItem(String key, String name, String title, int size,
    String remotePath, int status, Date updated, int type, int priority) {
        // created is never taken from an argument and stays null; selected is reset first so that
        // setType, called afterwards, decides its value.
        this.updated = null;
        this.created = null;
        this.selected = false;
        this.key = key;
        this.name = name;
        this.title = title;
        this.size = size;
        this.remotePath = remotePath;
        setStatus(status);
        this.priority = priority;
        setType(type);
        setUpdated(updated);
    }

    public FileItem(String key, String name, String title, int size,
    String remotePath, int status, Date updated, int type, int priority, int index) {
        this(key, name, title, size, remotePath, status, updated, type, priority);
        this.index = index;
    }

    public Date getUpdated() {
        return updated;
    }

    public int getType() {
        return type;
    }
}
