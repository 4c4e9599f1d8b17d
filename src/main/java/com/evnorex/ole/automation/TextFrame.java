/*
 * Declares a dispatch interface over frame text. getText reads the whole text and setText replaces
 * it, while getTextAt and getRunAt take an Int32 position and getLength returns an Int32.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface TextFrame extends IDispatch
{
    String IID = XorStringDecoder.decode("");

    BStr getTextAt(Int32 pTop) throws ComException;

    Int32 getLength() throws ComException;

    BStr getRunAt(Int32 pTop) throws ComException;

    void setText(BStr p1) throws ComException;

    IUnknown getOwner() throws ComException;

    BStr getText() throws ComException;
}
