package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

import unnamed.XorStringDecoder;

/**
 * Dispatch interface that declares no methods of its own, only a type-name constant.
 */
public interface OfficeEvents
    extends IDispatch
{
    static final String TYPE_NAME = XorStringDecoder.decode("");

}
