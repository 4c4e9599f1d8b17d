/*
 * Offers two ways to get a DocumentDispatch2. create starts a new instance of the class named by
 * clsid in the requested ClsCtx, while attach reuses an existing COM object through
 * queryInterface. The CoClass instance itself only reports clsid and copies itself.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.DocumentDispatch2;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class DocumentDispatch2CoClass extends CoClass {
    /**
     * The CLSID is built once, from a decoded string, when the class is initialized; create and
     * getCLSID share it.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public DocumentDispatch2CoClass(DocumentDispatch2CoClass p0) {
        super(p0);
    }

    public static DocumentDispatch2 create(ClsCtx clsctx) throws ComException {

        com.evnorex.ole.automation.impl.DocumentDispatch2Impl document = new com.evnorex.ole.automation.impl.DocumentDispatch2Impl(clsid, clsctx);
        // OleRun moves the new object into its running state before it is handed to the caller.
        OleFunctions.oleRun(document);
        return document;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public DocumentDispatch2CoClass() {
        super();
    }

    public static DocumentDispatch2 attach(IUnknown iunknown)
        throws ComException
    {
        com.evnorex.ole.automation.impl.DocumentDispatch2Impl document = new com.evnorex.ole.automation.impl.DocumentDispatch2Impl();
        // queryInterface fills the empty wrapper in place, using the IID the wrapper reports, so
        // the result views iunknown's object through DocumentDispatch2.
        iunknown.queryInterface(document.getIID(), document);
        return document;
    }

    @Override
    public Object clone() {
        return new DocumentDispatch2CoClass(this);
    }
}
