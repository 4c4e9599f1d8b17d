/*
 * Declares a COM dispatch interface of eight read-only state queries (enabled, visible, locked,
 * active, selected, expanded, valid, dirty). Each returns a VariantBool that callers convert to a
 * Java boolean, and each declares ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Flags extends IDispatch
{
   public static final String iid = XorStringDecoder.decode("");

    VariantBool isEnabled()
        throws ComException;

    VariantBool isVisible()
        throws ComException;

    VariantBool isLocked()
        throws ComException;

    VariantBool isActive()
        throws ComException;

    VariantBool isSelected()
        throws ComException;

    VariantBool isExpanded()
        throws ComException;

    VariantBool isValid()
        throws ComException;

    VariantBool isDirty()
        throws ComException;
}
