/*
 * Supplies one class identifier and two routes to a StyleDispatch2 backed by StyleDispatch2Impl.
 * createLocal creates the wrapper from classId and the chosen ClsCtx and runs it through
 * OleFunctions.oleRun before returning, so any failure in either step propagates as ComException.
 * fromUnknown creates an empty StyleDispatch2Impl and fills it by querying an existing IUnknown
 * for the wrapper's own IID. The copy constructor supports clone.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.StyleDispatch2Impl;
import unnamed.XorStringDecoder;

public final class StyleDispatch2CoClass extends CoClass {

    /**
     * One shared instance, built when the class loads; getCLSID returns it for originals and
     * clones alike.
     */
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public static StyleDispatch2 createLocal(ClsCtx clsCtx) throws ComException {
        StyleDispatch2Impl coComponent = new StyleDispatch2Impl(classId, clsCtx);
        OleFunctions.oleRun(coComponent);
        return coComponent;
    }

    public static StyleDispatch2 fromUnknown(IUnknown unknown) throws ComException {
        StyleDispatch2Impl axComponent = new StyleDispatch2Impl();
        // Called on unknown itself, so unknown must not be null; the wrapper's getIID picks which
        // interface is requested.
        unknown.queryInterface(axComponent.getIID(), axComponent);
        return axComponent;
    }


    public StyleDispatch2CoClass(StyleDispatch2CoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new StyleDispatch2CoClass(this);
    }

    public StyleDispatch2CoClass() {
    }
}
