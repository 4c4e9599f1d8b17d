package com.evnorex.personal.export;

/**
 * Stops a folder import when the folder holds files that must not be
 * imported; the user has been told why before it is thrown.
 */
public final class CacheException extends Exception {

    private static final long serialVersionUID = 1L;
}
