/*
 * Declares a COM interface over ComObject with an indexed name getter, a count, two BStr setters
 * and a getter for an enclosing IDispatch; Window3.getItems returns it.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.Int;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface Items extends ComObject
{
    static final String ENCODED_NAME = unnamed.XorStringDecoder.decode("");

    public BStr getNameAt(Int index) throws ComException;

    public Int getCount() throws ComException;

    public void setKeyName(BStr prop) throws ComException;

    public IDispatch getEnclosing() throws ComException;

    public void setSourcePath(BStr prop) throws ComException;
}
