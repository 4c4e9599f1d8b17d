package com.evnorex.common.db;

/**
 * A session that holds a brain database open.
 */
public interface DatabaseClient {

    boolean isOpen();

    boolean isWritable();

    void setWritable(boolean enable);

    boolean isTemporary();

    boolean isLocal();

    void close() throws Exception;
}
