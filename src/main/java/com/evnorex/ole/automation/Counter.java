/*
 * Declares a COM dispatch object that holds a Variant value and an Int32 count, each with its own
 * getter and setter. All four methods declare ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Counter extends IDispatch
{
   public static final String iid = XorStringDecoder.decode("");

    Variant getValue()
        throws ComException;

    void setCount(Int32 pCount0)
        throws ComException;

    Int32 getCount()
        throws ComException;

    void setValue(Variant pValue0)
        throws ComException;
}
