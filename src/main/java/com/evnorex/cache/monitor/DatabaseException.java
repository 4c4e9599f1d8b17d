/*
 * Checked exception whose getMessage puts decoded text and the runtime class name in front of the
 * stored message.
 */
package com.evnorex.cache.monitor;

import unnamed.XorStringDecoder;

final class DatabaseException extends Exception{
    public DatabaseException(String message)
    {
        super(message);
    }
    @Override
    public String getMessage()
    {
        return new StringBuilder(XorStringDecoder.decode("")).append(getClass().getName()).append(XorStringDecoder.decode(""))
        .append(super.getMessage()).toString();
    }
}
