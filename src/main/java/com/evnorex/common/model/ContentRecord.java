/*
 * Mutable holder that pairs a Value with a label, an integer count and a Date timestamp; the
 * constructor sets all four, and each has a plain getter and setter with no checks.
 */
package com.evnorex.common.model;

import com.evnorex.id.Value;

import java.util.Date;

public final class ContentRecord {
    private Value content;
    private String label;
    private int count;
    private Date timestamp;

    /**
     * The Date reference is stored as given, so later changes to that same Date object show
     * through getTimestamp.
     */
    public ContentRecord(Value content, String label, int count, Date timestamp) {
        this.content = content;
        this.label = label;
        this.count = count;
        this.timestamp = timestamp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setContent(Value content) {
        this.content = content;
    }

    public Value getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }
}
