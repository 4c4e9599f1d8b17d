package com.evnorex.common.db;

/**
 * Receives the errors a database session meets.
 */
public interface ErrorReporter {

    void reportError(String message, Exception e);
}
