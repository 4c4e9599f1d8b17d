/*
 * Declares a COM dispatch interface over a selected range: its text, type, length, path, label and
 * format, its container and item collections, and state flags. Flags are VariantBool, type and
 * length are Int32, and text values are BStr. Some properties have only setters here (enabled,
 * visible, active, target), and some only getters (label, validity, dirty state, emptiness).
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface Selection extends IDispatch
{
   public static final String iid = XorStringDecoder.decode("");

    VariantBool isEmpty()
        throws ComException;

    ContainerView getContainer()
        throws ComException;

    /**
     * getRange and getItems both return a DocumentCollection but are separate calls.
     */
    DocumentCollection getRange()
        throws ComException;

    Int32 getType()
        throws ComException;

    void setType(Int32 pType0)
        throws ComException;

    void setEnabled(VariantBool value)
        throws ComException;

    void setText(BStr value)
        throws ComException;

    BStr getText()
        throws ComException;

    /**
     * Takes a TypeEnum and returns a ContainerView, the same type that getContainer returns
     * without an argument.
     */
    ContainerView findContainer(TypeEnum value)
        throws ComException;

    void setActive(VariantBool pActive0)
        throws ComException;

    /**
     * clearSelection and collapse take no arguments and return nothing; a failure shows only as
     * ComException.
     */
    void clearSelection()
        throws ComException;

    Int32 getLength()
        throws ComException;

    LineFormat getFormat()
        throws ComException;

    void setVisible(VariantBool value)
        throws ComException;

    void setLocked(VariantBool value)
        throws ComException;

    VariantBool isValid()
        throws ComException;

    VariantBool isLocked()
        throws ComException;

    BStr getLabel()
        throws ComException;

    VariantBool isDirty()
        throws ComException;

    /**
     * Pairs with getLength above, just as setType pairs with getType and setText with getText.
     */
    void setLength(Int32 pLength0)
        throws ComException;

    DocumentCollection getItems()
        throws ComException;

    void collapse()
        throws ComException;

    void setPath(BStr pPath0)
        throws ComException;

    BStr getPath()
        throws ComException;

    void setTarget(BStr pTarget0)
        throws ComException;
}
