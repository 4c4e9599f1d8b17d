/*
 * Keeps one COM class CLSID and returns WindowImpl wrappers as IWindowDispatch, either bound to a
 * pointer the caller holds or created and put in the running state.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class WindowCoClass extends CoClass
{
    public static final CLSID clsid;
    
    public static IWindowDispatch attach(final IUnknown src) throws ComException {
        final com.evnorex.ole.automation2.impl.WindowImpl com = new com.evnorex.ole.automation2.impl.WindowImpl();
        // queryInterface fills the empty wrapper with the interface src exposes for the wrapper's
        // IID.
        src.queryInterface(com.getIID(), com);
        return com;
    }
    
    public WindowCoClass(final WindowCoClass src) {
        super(src);
    }
    
    public WindowCoClass() {
    }
    
    public static IWindowDispatch createRunning(final ClsCtx clsctx) throws ComException {
        // Constructed with the class CLSID and the caller's context, and OleRun then brings the
        // object to the running state.
        final com.evnorex.ole.automation2.impl.WindowImpl com = new com.evnorex.ole.automation2.impl.WindowImpl(WindowCoClass.clsid, clsctx);
        OleFunctions.oleRun(com);
        return com;
    }
    
    public CLSID getCLSID() {
        return WindowCoClass.clsid;
    }
    
    @Override
    public Object clone() {
        return new WindowCoClass(this);
    }
    
    static {
        // Decoded and built once at class load; getCLSID and createRunning both read it.
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }
}
