package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ControlObjectImpl;
import unnamed.XorStringDecoder;

public final class ControlObjectCoClass extends CoClass {

    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public Object clone() {
        return new ControlObjectCoClass(this);
    }

    public ControlObjectCoClass(ControlObjectCoClass s) {
        super(s);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public ControlObjectCoClass() {
        super();
    }

    public static ControlObject createControlObject(final ClsCtx classContext) throws ComException {
        ControlObjectImpl oleObject = new ControlObjectImpl(CLASS_ID, classContext);
        OleFunctions.oleRun(oleObject);
        return oleObject;
    }

    public static ControlObject wrapControlObject(IUnknown objectToWrap) throws ComException {
        ControlObjectImpl oleObject = new ControlObjectImpl();
        objectToWrap.queryInterface(oleObject.getIID(), oleObject);
        return oleObject;
    }
}
