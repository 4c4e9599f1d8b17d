/*
 * Supplies ItemCollection2 objects in two ways: create starts the COM class named by clsid in the
 * requested ClsCtx, and attach queries a live IUnknown for the collection interface. The CoClass
 * instance only carries the class identity and copies itself.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class ItemCollection2CoClass extends CoClass {
    /**
     * The CLSID is decoded and created once, at class initialization, and reused by create and
     * getCLSID.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public ItemCollection2CoClass() {
        super();
    }

    public static ItemCollection2 create(ClsCtx clsctx) throws ComException {
        
        com.evnorex.ole.automation.impl.ItemCollection2Impl collection = new com.evnorex.ole.automation.impl.ItemCollection2Impl(clsid, clsctx);
        // OleRun brings the created collection into its running state before the caller sees it.
        OleFunctions.oleRun(collection);
        return collection;
    }

    public static ItemCollection2 attach(IUnknown iunknown)
        throws ComException
    {
        com.evnorex.ole.automation.impl.ItemCollection2Impl page = new com.evnorex.ole.automation.impl.ItemCollection2Impl();
        // The empty wrapper receives the interface through queryInterface, keyed by the IID the
        // wrapper reports.
        iunknown.queryInterface(page.getIID(), page);
        return page;
    }

    public ItemCollection2CoClass(ItemCollection2CoClass p0) {
        super(p0);
    }

    public CLSID getCLSID() {
        return clsid;
    }

    /**
     * clone goes through the copy constructor, which hands the original to CoClass.
     */
    public Object clone() {
        return new ItemCollection2CoClass(this);
    }
}
