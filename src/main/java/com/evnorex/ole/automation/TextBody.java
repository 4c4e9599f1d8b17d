/*
 * Declares a dispatch interface that reads a body's content in two forms: as a BStr through
 * getText and as a Variant through getValue.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface TextBody extends IDispatch
{
    String IID = XorStringDecoder.decode("");

    BStr getText() throws ComException;

    Variant getValue() throws ComException;
    
}
