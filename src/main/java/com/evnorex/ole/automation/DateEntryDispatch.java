/*
 * Declares an automation (IDispatch) interface for an entry that holds separate date and time
 * values, both as COM Date. It also carries label, caption, text, an index and VariantBool state
 * flags, and links out to an ItemDispatch3 and a ListDispatch. Visibility can only be set and
 * activity can only be read through this interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface DateEntryDispatch extends IDispatch
{
    public static final String name = XorStringDecoder.decode("");

    Date getDate() throws ComException;

    Int32 getValue() throws ComException;

    void setLabel(BStr bstr) throws ComException;

    VariantBool isEnabled() throws ComException;

    void setDate(Date date) throws ComException;

    void setEnabled(VariantBool variantbool) throws ComException;

    ItemDispatch3 getItemDispatch() throws ComException;

    void setTime(Date date) throws ComException;

    BStr getText() throws ComException;

    void setVisible(VariantBool variantbool) throws ComException;

    VariantBool isActive() throws ComException;

    BStr getCaption() throws ComException;

    void setIndex(Int32 int32) throws ComException;

    Date getTime() throws ComException;

    ListDispatch getList() throws ComException;
}
