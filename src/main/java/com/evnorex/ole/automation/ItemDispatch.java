/*
 * Declares the dispatch interface of an item. It gives the item's BStr name, its size, children by
 * an Int32, a parent and a root.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import unnamed.XorStringDecoder;

public interface ItemDispatch extends IDispatch {

    /**
     * Interface id string, produced by XorStringDecoder.decode when the interface is initialized.
     */
    public static final String uuid = XorStringDecoder.decode("");


    public BStr getName() throws com.jniwrapper.win32.com.ComException;


    /**
     * getChild and getChildAt both take an Int32 and return a ChildItem.
     */
    public ChildItem getChild(final Int32 parameter0) throws com.jniwrapper.win32.com.ComException;


    public ChildItem getChildAt(final Int32 parameter0) throws com.jniwrapper.win32.com.ComException;


    /**
     * The parent comes back as a bare IUnknown, not a typed wrapper.
     */
    public com.jniwrapper.win32.com.IUnknown getParent() throws com.jniwrapper.win32.com.ComException;


    public Int32 getSize() throws com.jniwrapper.win32.com.ComException;


    /**
     * The root is typed as LookupDispatch.
     */
    public LookupDispatch getRoot() throws com.jniwrapper.win32.com.ComException;

}
