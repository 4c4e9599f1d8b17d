package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class ExplorerClass extends CoClass {
    
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
    
    @Override
    public CLSID getCLSID() {
        return clsid;
    }
    
    /**
     * Creates a wrapper that implements a coclass interface but based 
     * on other IUnknown object.
     */
    public static TextFrame fromUnknown(IUnknown unknown) throws ComException {
        com.evnorex.ole.automation2.TextFrame frame = 
            new com.evnorex.ole.automation2.impl.TextFrame();
        unknown.queryInterface(frame.getIID(), frame);
        return frame;
    }
    
    /**
     * Create an instance of the coclass.
     *
     * @param context {@linkplain ClsCtx Context} of the created object
     */
    public static TextFrame create(ClsCtx context) throws ComException {
        final com.evnorex.ole.automation2.TextFrame frame = 
            new com.evnorex.ole.automation2.impl.TextFrame(clsid, context);
        OleFunctions.oleRun(frame);
        return frame;
    }
    
    @Override
    public Object clone() {
        return new ExplorerClass(this);
    }
    
    public ExplorerClass(ExplorerClass source) {super(source);}
    
    public ExplorerClass() {}
    
}
