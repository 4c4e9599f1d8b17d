package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.Format;
import unnamed.XorStringDecoder;

public final class ApplicationCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public static IApplicationDispatch createLocal(ClsCtx clsCtx) throws ComException {
        Format coComponent = new Format(classId, clsCtx);
        OleFunctions.oleRun(coComponent);
        return coComponent;
    }

    public static IApplicationDispatch fromUnknown(IUnknown unknown) throws ComException {
        Format axComponent = new Format();
        unknown.queryInterface(axComponent.getIID(), axComponent);
        return axComponent;
    }

    public ApplicationCoClass(ApplicationCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ApplicationCoClass(this);
    }

    public ApplicationCoClass() {
    }
}
