/*
 * Declares a general automation interface that combines collection access, navigation to owner,
 * parent and application, BStr text properties, and lifecycle calls. Collection access covers
 * Variant items read by Int32 index, a count, adding and removing by BStr, and clear. The
 * lifecycle calls are open, close, reload, attach and duplicate. Items come back as Variant, so
 * callers check the variant's type before using the value.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface ExtendedBase extends IDispatch {
    
    public static final String name = XorStringDecoder.decode("");

    /**
     * getItem takes an Int32 position, while put and open take Variant arguments.
     */
    Variant getItem(Int32 index) throws ComException;

    void clear() throws ComException;

    /**
     * attachAll passes an array of IUnknown pointers in one call, where attach takes a single one.
     */
    void attachAll(IUnknown unknownarray[]) throws ComException;

    IDispatch getOwner() throws ComException;

    /**
     * duplicate returns another ExtendedBase, so the copy offers the same calls as the original.
     */
    ExtendedBase duplicate() throws ComException;

    BStr getName() throws ComException;

    IDispatch getApplication() throws ComException;

    Int32 getIndex() throws ComException;

    IDispatch getParent() throws ComException;

    void put(Variant variant, Variant variant1) throws ComException;

    Int32 count() throws ComException;

    /**
     * format is the only member that takes a Date; it combines the Date with an Int32 and a
     * Variant and returns a BStr.
     */
    BStr format(Date date, Int32 int32, Variant variant) throws ComException;

    IUnknown getSource() throws ComException;

    IDispatch getOwnerObject() throws ComException;

    void attach(IUnknown iunknown) throws ComException;

    void open(Variant variant) throws ComException;

    void close() throws ComException;

    void removeItem(BStr bstr) throws ComException;

    void reload() throws ComException;

    void addItem(BStr bstr) throws ComException;

    BStr getLabel() throws ComException;

    BStr getCaption() throws ComException;

    /**
     * This setValue is addressed by Int32, unlike put, which takes both its arguments as Variant.
     */
    void setValue(Int32 int32, Variant variant) throws ComException;

    BStr getText() throws ComException;

    void setText(BStr bstr) throws ComException;

    BStr getTitle() throws ComException;
}
