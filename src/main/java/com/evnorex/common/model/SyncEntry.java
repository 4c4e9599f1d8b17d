/*
 * Serializable, mutable record for one synchronized item, holding its keys, path, remote name,
 * position, version, state and a dirty flag. equals needs both primaryKey and hash to match, so an
 * entry with the same primary key but a new hash counts as a different entry.
 */
package com.evnorex.common.model;

import java.io.Serializable;

public final class SyncEntry implements Serializable{
    String primaryKey;
    String hash;
    String path;
    String remoteName;
    int position;
    int version;
    int state;
    /**
     * No setter exists here, so only the constructor or code in the same package sets it.
     */
    boolean dirty;

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getState() {
        return state;
    }

    public String getHash() {
        return hash;
    }

    /**
     * The argument, whatever its name, becomes primaryKey, which is one of the two fields that
     * equals compares.
     */
    public void setPrimaryKey(String connectionEntry) {
        this.primaryKey = connectionEntry;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public SyncEntry(String primaryKey, String hash, String path,
    String remoteName, int position, int version, int state, boolean dirty) {
        this.primaryKey = primaryKey;
        this.hash = hash;
        this.path = path;
        this.remoteName = remoteName;
        this.position = position;
        this.version = version;
        this.state = state;
        this.dirty = dirty;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SyncEntry) {
            SyncEntry other = (SyncEntry) obj;
            // This entry's primaryKey and hash must be non-null or the call throws
            // NullPointerException; null fields in other just make the result false.
            if (this.primaryKey.equals(other.primaryKey) &&
                    this.hash.equals(other.hash)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int getPosition() {
        return position;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }
}
