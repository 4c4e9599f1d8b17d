/*
 * Factory for one COM class. createLocal makes a new instance from CLSID_PAGE_SETUP in the given
 * class context and runs it. fromUnknown asks an existing IUnknown for the interface that
 * SelectionImpl identifies. Both return the wrapper typed as Selection.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.interop.types.impl.SelectionImpl;
import unnamed.XorStringDecoder;

public final class PageSetupCoClass extends CoClass {
    /**
     * Created once at class load; getCLSID and createLocal both return or use this value.
     */
    public static final CLSID CLSID_PAGE_SETUP = CLSID.create(XorStringDecoder.decode(""));

    public static Selection createLocal(ClsCtx clsCtx) throws ComException {
        SelectionImpl comObj = new SelectionImpl(CLSID_PAGE_SETUP, clsCtx);
        // Runs the created object before returning it.
        OleFunctions.oleRun(comObj);
        return comObj;
    }

    public CLSID getCLSID() {
        return CLSID_PAGE_SETUP;
    }

    public PageSetupCoClass(PageSetupCoClass pageSetupCoClass) {
        super(pageSetupCoClass);
    }

    public PageSetupCoClass() {
    }

    public static Selection fromUnknown(IUnknown unk) throws ComException {
        SelectionImpl newObj = new SelectionImpl();
        // Fills the empty SelectionImpl with the interface for its IID; a ComException from this
        // query reaches the caller.
        unk.queryInterface(newObj.getIID(), newObj);
        return newObj;
    }

    @Override
    public Object clone() {
        return new PageSetupCoClass(this);
    }
}
