/*
 * Binds a static CLSID to the MailApplication wrapper: create instantiates a new COM object and
 * runs it before returning, and fromUnknown rewraps an IUnknown the caller already holds.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class MailAppClass extends CoClass {
    
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
    
    @Override
    public CLSID getCLSID() {
        return clsid;
    }
    
    @Override
    public Object clone() {
        return new MailAppClass(this);
    }
    
    /**
     * Create an instance of the coclass.
     *
     * @param context {@linkplain ClsCtx Context} of the created object
     */
    public static MailApplication create(final ClsCtx context) throws ComException {
        final com.evnorex.ole.automation2.MailApplication application = 
            new com.evnorex.ole.automation2.impl.MailApplication(clsid, context);
        // Puts the new object into the running state before the caller sees it; a ComException
        // from this step propagates out of create.
        OleFunctions.oleRun(application);
        return application;
    }
    
    /**
     * Creates a wrapper that implements a coclass interface but based 
     * on other IUnknown object.
     */
    public static MailApplication fromUnknown(final IUnknown unknown) throws ComException {
        final com.evnorex.ole.automation2.MailApplication application = 
            new com.evnorex.ole.automation2.impl.MailApplication();
        // Fills the empty wrapper with the pointer for its own IID, so the result works only if
        // the given object exposes that interface.
        unknown.queryInterface(application.getIID(), application);
        return application;
    }
    
    public MailAppClass(MailAppClass source) {super(source);}
    
    public MailAppClass() {}
    
}
