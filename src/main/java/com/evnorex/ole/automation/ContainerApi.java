/*
 * Extends FormDispatch with one lookup that returns a DocumentDispatch3 for a Variant index and
 * may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ContainerApi extends FormDispatch {
    String INTERFACE_NAME = XorStringDecoder.decode("");

    DocumentDispatch3 getItemByVariant(Variant index) throws ComException;
}
