/*
 * Extends CaptionAccessor with an open state that is set and read as a VariantBool, plus a getter
 * that returns a FolderDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Pane extends CaptionAccessor
{
   public static final String iid = XorStringDecoder.decode("");

    void setOpen(VariantBool pOpen0)
        throws ComException;

    VariantBool getOpen()
        throws ComException;

    FolderDispatch getFolder()
        throws ComException;
}
