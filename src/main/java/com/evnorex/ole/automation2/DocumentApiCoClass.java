/*
 * Keeps the CLSID of one COM class and builds DocumentApiImpl wrappers returned as DocumentApi,
 * either by starting a new instance or by querying a COM pointer the caller already holds for the
 * wrapper's interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class DocumentApiCoClass extends CoClass
{
    public static final CLSID clsid;
    public static DocumentApi createRunning(final ClsCtx clsctx) throws ComException {
        // Constructed with the class CLSID and the caller's context flags, then passed to OleRun
        // so it is in the running state when returned.
        final com.evnorex.ole.automation2.impl.DocumentApiImpl com = new com.evnorex.ole.automation2.impl.DocumentApiImpl(DocumentApiCoClass.clsid, clsctx);
        OleFunctions.oleRun(com);
        return com;
    }
    
    public DocumentApiCoClass(final DocumentApiCoClass src) {
        super(src);
    }
    
    public CLSID getCLSID() {
        return DocumentApiCoClass.clsid;
    }
    
    public DocumentApiCoClass() {
    }
    
    @Override
    public Object clone() {
        return new DocumentApiCoClass(this);
    }
    
    public static DocumentApi attach(final IUnknown src) throws ComException {
        final com.evnorex.ole.automation2.impl.DocumentApiImpl com = new com.evnorex.ole.automation2.impl.DocumentApiImpl();
        // queryInterface binds the interface src exposes for the wrapper's IID into the newly
        // made, unbound wrapper.
        src.queryInterface(com.getIID(), com);
        return com;
    }
    
    static {
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }
}
