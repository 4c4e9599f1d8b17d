/*
 * Binds a JNIWrapper CoClass to CLASS_ID and yields ServiceApi objects backed by ServiceImpl.
 * createService makes a fresh one and runs it in a given class context, and wrapService takes one
 * from an existing IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ServiceImpl;
import unnamed.XorStringDecoder;

public final class ServiceCoClass extends CoClass {

    @Override
    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Placed after getCLSID, which reads it, but static initialization still sets it before any
     * instance exists or any static method runs.
     */
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public static ServiceApi wrapService(IUnknown objectToWrap) throws ComException {
        ServiceImpl oleObject = new ServiceImpl();
        objectToWrap.queryInterface(oleObject.getIID(), oleObject);
        return oleObject;
    }

    public ServiceCoClass(ServiceCoClass source) {
        super(source);
    }

    @Override
    public Object clone() {
        return new ServiceCoClass(this);
    }

    public static ServiceApi createService(final ClsCtx classContext) throws ComException {
        ServiceImpl oleObject = new ServiceImpl(CLASS_ID, classContext);
        // OleRun moves the object into the running state before it is returned.
        OleFunctions.oleRun(oleObject);
        return oleObject;
    }

    public ServiceCoClass() {
        super();
    }
}
