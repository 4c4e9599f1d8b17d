package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.interop.types.impl.ToolbarDispatch2Impl;
import unnamed.XorStringDecoder;

public final class ToolbarCoClass extends CoClass {
    public static final CLSID CLSID_TOOLBAR = CLSID.create(XorStringDecoder.decode(""));

    public ToolbarCoClass() {
    }

    public ToolbarCoClass(ToolbarCoClass toolbarCoClass) {
        super(toolbarCoClass);
    }

    public CLSID getCLSID() {
        return CLSID_TOOLBAR;
    }

    public static ToolbarDispatch2 fromUnknown(IUnknown unk) throws ComException {
        ToolbarDispatch2Impl newObj = new ToolbarDispatch2Impl();
        unk.queryInterface(newObj.getIID(), newObj);
        return newObj;
    }

    public static ToolbarDispatch2 createLocal(ClsCtx clsCtx) throws ComException {
        ToolbarDispatch2Impl comObj = new ToolbarDispatch2Impl(CLSID_TOOLBAR, clsCtx);
        OleFunctions.oleRun(comObj);
        return comObj;
    }

    @Override
    public Object clone() {
        return new ToolbarCoClass(this);
    }
}
