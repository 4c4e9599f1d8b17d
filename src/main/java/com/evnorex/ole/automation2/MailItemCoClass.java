/*
 * Keeps one COM class CLSID and builds MailItemImpl wrappers returned as MailItem, either started
 * fresh in the running state or bound to an existing COM pointer through queryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class MailItemCoClass extends CoClass
{
    public static final CLSID clsid;
    
    public MailItemCoClass() {
    }
    
    public MailItemCoClass(final MailItemCoClass src) {
        super(src);
    }
    
    @Override
    public Object clone() {
        return new MailItemCoClass(this);
    }
    
    public static MailItem createRunning(final ClsCtx clsctx) throws ComException {
        // Built with the class CLSID and the caller's context flags; OleRun then brings it to the
        // running state before it is returned.
        final com.evnorex.ole.automation2.impl.MailItemImpl com = new com.evnorex.ole.automation2.impl.MailItemImpl(MailItemCoClass.clsid, clsctx);
        OleFunctions.oleRun(com);
        return com;
    }
    
    public static MailItem attach(final IUnknown src) throws ComException {
        final com.evnorex.ole.automation2.impl.MailItemImpl com = new com.evnorex.ole.automation2.impl.MailItemImpl();
        // Binds the interface src exposes for the wrapper's IID into the newly made, empty
        // wrapper.
        src.queryInterface(com.getIID(), com);
        return com;
    }
    
    public CLSID getCLSID() {
        return MailItemCoClass.clsid;
    }
    
    static {
        // Decoded and built once at class load, then shared by getCLSID and createRunning.
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }
}
