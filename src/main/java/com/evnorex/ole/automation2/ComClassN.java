/*
 * Hands out HitResult wrappers in two ways: create starts a new COM object of the class named by
 * clsid in the given execution context, and wrap queries an existing IUnknown for the wrapper's
 * interface. clsid is built once when the class loads and is shared by create and getCLSID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.HitResultImpl;
import unnamed.XorStringDecoder;

public final class ComClassN extends CoClass {

    public final static CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
    
    public ComClassN() {
    }
    
    @Override
    public CLSID getCLSID() {
        return clsid;
    }

    @Override
    public Object clone() {
        return new ComClassN(this);
    }

    public ComClassN(ComClassN original) {
        super(original);
    }

    public static HitResult create(ClsCtx clsctx) throws ComException {
        HitResultImpl result = new HitResultImpl(clsid, clsctx);
        // The object is run through OleFunctions.oleRun before it is returned, so the caller gets
        // it in its running state.
        OleFunctions.oleRun(result);
        return result;
    }

    public static HitResult wrap(IUnknown iUnknown) throws ComException {
        HitResultImpl result = new HitResultImpl();
        // queryInterface fills result in place with the pointer for result's own IID.
        iUnknown.queryInterface(result.getIID(), result);
        return result;
    }

}
