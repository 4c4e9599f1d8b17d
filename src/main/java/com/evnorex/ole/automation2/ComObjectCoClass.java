/*
 * Factory for one COM class. It keeps the class CLSID and hands back ComObjectImpl wrappers typed
 * as ComObjectInterfaceTC, either newly created and put in the running state, or bound to a COM
 * object the caller already holds.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class ComObjectCoClass extends CoClass
{
    public static final CLSID clsid;
    
    public CLSID getCLSID() {
        return ComObjectCoClass.clsid;
    }
    
    public ComObjectCoClass() {
    }
    
    public ComObjectCoClass(final ComObjectCoClass src) {
        super(src);
    }
    
    @Override
    public Object clone() {
        return new ComObjectCoClass(this);
    }
    
    public static ComObjectInterfaceTC createRunning(final ClsCtx clsctx) throws ComException {
        // The wrapper is built for this class's CLSID in the caller's context, and OleRun then
        // puts the object into the running state before it is returned.
        final com.evnorex.ole.automation2.impl.ComObjectImpl com = new com.evnorex.ole.automation2.impl.ComObjectImpl(ComObjectCoClass.clsid, clsctx);
        OleFunctions.oleRun(com);
        return com;
    }
    
    public static ComObjectInterfaceTC attach(final IUnknown src) throws ComException {
        final com.evnorex.ole.automation2.impl.ComObjectImpl com = new com.evnorex.ole.automation2.impl.ComObjectImpl();
        // The empty wrapper is bound by asking src for the interface named by the wrapper's own
        // IID.
        src.queryInterface(com.getIID(), com);
        return com;
    }
    
    static {
        // Built once at class load; getCLSID and createRunning both read this value.
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }
}
