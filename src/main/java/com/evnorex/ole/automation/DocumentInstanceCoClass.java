/*
 * Obtains DocumentInstance objects either by creating the COM class identified by clsid or by
 * querying an existing IUnknown. The CoClass instance methods only expose clsid and support
 * cloning through the copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class DocumentInstanceCoClass extends CoClass {
    /**
     * The CLSID is created once, from a decoded string, during class initialization.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public DocumentInstanceCoClass() {
        super();
    }

    public static DocumentInstance attach(IUnknown iunknown) throws ComException {
        com.evnorex.ole.automation.impl.DocumentInstanceImpl document = new com.evnorex.ole.automation.impl.DocumentInstanceImpl();
        // The wrapper starts empty and becomes usable only after queryInterface fills it with the
        // interface named by its own IID.
        iunknown.queryInterface(document.getIID(), document);
        return document;
    }

    public static DocumentInstance create(ClsCtx clsctx) throws ComException {

        com.evnorex.ole.automation.impl.DocumentInstanceImpl document = new com.evnorex.ole.automation.impl.DocumentInstanceImpl(clsid, clsctx);
        // The freshly created object is put into the running state with OleRun before it is
        // returned.
        OleFunctions.oleRun(document);
        return document;
    }

    public Object clone() {
        // clone depends on the copy constructor below, which hands the source to CoClass.
        return new DocumentInstanceCoClass(this);
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public DocumentInstanceCoClass(DocumentInstanceCoClass p0) {
        super(p0);
    }
}
