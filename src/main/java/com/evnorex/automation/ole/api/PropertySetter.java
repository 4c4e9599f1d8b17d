/*
 * Declares four setters on top of IDispatch, each taking one or two BStr arguments. None returns a
 * value, and a failing call surfaces as ComException.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface PropertySetter extends IDispatch
{
    String PROG_ID = XorStringDecoder.decode("");

    void setString(final BStr value) throws ComException;
    void setNamedValue(final BStr name, final BStr value) throws ComException;
    void setLabelText(final BStr value) throws ComException;
    void setStringPair(final BStr first, final BStr second) throws ComException;
}
