/*
 * Factory for one COM class. createLocal makes a new instance from CLSID_FONT in the given class
 * context and runs it. fromUnknown asks an existing IUnknown for the interface that
 * ChartDispatchImpl identifies. Both return the result typed as ChartDispatch.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.interop.types.impl.ChartDispatchImpl;
import unnamed.XorStringDecoder;

public final class FontCoClass2 extends CoClass {
    /**
     * Built once at class load; createLocal and getCLSID share this one value.
     */
    public static final CLSID CLSID_FONT = CLSID.create(XorStringDecoder.decode(""));

    public static ChartDispatch createLocal(ClsCtx clsCtx) throws ComException {
        ChartDispatchImpl comObj = new ChartDispatchImpl(CLSID_FONT, clsCtx);
        // Puts the created object into the running state before the caller gets it.
        OleFunctions.oleRun(comObj);
        return comObj;
    }

    public FontCoClass2() {
    }

    @Override
    public Object clone() {
        return new FontCoClass2(this);
    }

    public FontCoClass2(FontCoClass2 fontCoClass2) {
        super(fontCoClass2);
    }

    public static ChartDispatch fromUnknown(IUnknown unk) throws ComException {
        ChartDispatchImpl newObj = new ChartDispatchImpl();
        // Fills the empty wrapper with the interface for its IID; a ComException from this query
        // propagates.
        unk.queryInterface(newObj.getIID(), newObj);
        return newObj;
    }

    public CLSID getCLSID() {
        return CLSID_FONT;
    }
}
