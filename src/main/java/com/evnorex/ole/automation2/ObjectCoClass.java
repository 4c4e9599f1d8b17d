/*
 * Factory for one COM class. createLocal makes a new instance from CLSID_OBJECT in the given class
 * context and runs it. fromUnknown asks an existing IUnknown for the interface that
 * ObjectDispatchImpl identifies. Both return the wrapper typed as ObjectDispatch.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.interop.types.impl.ObjectDispatchImpl;
import unnamed.XorStringDecoder;

public final class ObjectCoClass extends CoClass {
    /**
     * Created once when the class loads and shared by getCLSID and createLocal.
     */
    public static final CLSID CLSID_OBJECT = CLSID.create(XorStringDecoder.decode(""));

    public ObjectCoClass() {
    }

    public static ObjectDispatch fromUnknown(IUnknown unk) throws ComException {
        ObjectDispatchImpl newObj = new ObjectDispatchImpl();
        // Fills the fresh wrapper with the interface matching its IID; a ComException from this
        // call goes to the caller.
        unk.queryInterface(newObj.getIID(), newObj);
        return newObj;
    }

    public ObjectCoClass(ObjectCoClass objectCoClass) {
        super(objectCoClass);
    }

    @Override
    public Object clone() {
        return new ObjectCoClass(this);
    }

    public CLSID getCLSID() {
        return CLSID_OBJECT;
    }

    public static ObjectDispatch createLocal(ClsCtx clsCtx) throws ComException {
        ObjectDispatchImpl comObj = new ObjectDispatchImpl(CLSID_OBJECT, clsCtx);
        // Runs the new object before it is returned.
        OleFunctions.oleRun(comObj);
        return comObj;
    }
}
