/*
 * Extends DocumentDispatch3 with a properties getter that takes a VariantBool and returns
 * WorksheetProperties, and a getter for EnumFlagsC flags.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface WorksheetDocumentDispatch extends DocumentDispatch3 {
    public static final String name = XorStringDecoder.decode("");

    WorksheetProperties getProperties(VariantBool variantbool) throws ComException;

    EnumFlagsC getFlags() throws ComException;
}
