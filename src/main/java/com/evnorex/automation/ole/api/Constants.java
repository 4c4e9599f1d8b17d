/*
 * Declares an IDispatch-based interface that adds only its own ENCODED_NAME field.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.win32.automation.IDispatch;

public interface Constants extends IDispatch
{
    static final String ENCODED_NAME = unnamed.XorStringDecoder.decode("");
}
