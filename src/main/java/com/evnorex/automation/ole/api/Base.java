/*
 * Extends Collection2 with two getters, an Int32 error code and a host IDispatch; Document2 builds
 * on this interface.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface Base extends Collection2
{
    static final String ENCODED_NAME = unnamed.XorStringDecoder.decode("");

    public Int32 getErrorCode() throws ComException;

    public IDispatch getHost() throws ComException;
}
