/*
 * Serializable file metadata that equals identifies by guid and compareTo orders by sortKey. The
 * constructor keeps the given name as originalName and copies it into displayName. updateSize
 * records a byte count with kilobyte text and replaces displayName with a fixed decoded string,
 * and reset zeroes the size, restores displayName from originalName and clears modifiedDate.
 */
package com.evnorex.common.model;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

import unnamed.XorStringDecoder;

public final class FileMetadata implements Comparable<FileMetadata>, Serializable {
    private int revision;
    private String guid;
    private String sortKey;
    /**
     * Kept unchanged after construction so that reset can restore displayName from it.
     */
    private String originalName;
    private Date createdDate;
    private Date modifiedDate;
    private int depth;
    private int accessLevel;
    private long sizeBytes;
    private String sizeText;
    private String displayName;

    public Date getModifiedDate() {
        return modifiedDate;
    }

    @Override
	public boolean equals(Object obj) {
        if (obj instanceof FileMetadata) {
            FileMetadata other = (FileMetadata) obj;
            // This instance's guid must be non-null or the comparison throws NullPointerException.
            return this.guid.equals(other.guid);
        }
        return false;
    }

    public String getGuid() {
        return this.guid;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Unlike the state left by the constructor, modifiedDate ends up null rather than the date
     * first given.
     */
    public void reset() {
        this.sizeBytes = 0L;
        this.sizeText = XorStringDecoder.decode("");
        this.modifiedDate = null;
        this.displayName = this.originalName;
    }

    public String getSizeText() {
        return sizeText;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public int getDepth() {
        return this.depth;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getAccessLevel() {
        return this.accessLevel;
    }

    public FileMetadata(int revision, String guid, String sortKey,
            String name,
            Date createdDate, Date modifiedDate, int depth, int accessLevel,
            long sizeBytes) {
        this.revision = revision;
        this.guid = guid;
        this.sortKey = sortKey;
        this.originalName = name;
        this.displayName = this.originalName;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
        this.depth = depth;
        this.accessLevel = accessLevel;
        this.sizeBytes = sizeBytes;
        this.sizeText = XorStringDecoder.decode("");
    }

    @Override
	public int compareTo(FileMetadata other) {
        // A null other, or one with a null sortKey, gives -1; otherwise a null own sortKey gives
        // 1, so null keys go after set ones. Two null sortKeys give -1 in both directions.
        if (other != null && other.sortKey != null) {
            if (this.sortKey == null) {
                return 1;
            }
            return this.sortKey.compareTo(other.sortKey);
        }
        return -1;
    }

    public int getRevision() {
        return this.revision;
    }

    public void updateSize(long sizeBytes, long timestamp) {
        DecimalFormat fmt = new DecimalFormat(XorStringDecoder.decode(""));
        this.sizeBytes = sizeBytes;
        // Bytes become kilobytes before formatting: 2048 bytes gives 2048 / 1024.0 = 2.0, which is
        // formatted by the decoded pattern and followed by a decoded suffix.
        this.sizeText = new StringBuilder(String.valueOf(fmt.format(sizeBytes / 1024.0))).append(XorStringDecoder.decode("")).toString();
        // A timestamp of 0 or less leaves modifiedDate unchanged.
        if (timestamp > 0L) {
            this.modifiedDate = new Date(timestamp);
        }
        this.displayName = XorStringDecoder.decode("");
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public String getOriginalName() {
        return this.originalName;
    }

    public String getSortKey() {
        return sortKey;
    }
}
