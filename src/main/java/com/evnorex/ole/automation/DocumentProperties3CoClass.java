/*
 * Binds a JNIWrapper CoClass to CLASS_ID and gives two factories for DocumentProperties3, each
 * backed by DocumentProperties3Impl. createDocumentProperties creates a new object in the given
 * ClsCtx and runs it. wrapDocumentProperties obtains the interface from an existing IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.DocumentProperties3Impl;
import unnamed.XorStringDecoder;

public final class DocumentProperties3CoClass extends CoClass {

    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public static DocumentProperties3 createDocumentProperties(final ClsCtx ctx) throws ComException {
        DocumentProperties3Impl oleObject = new DocumentProperties3Impl(CLASS_ID, ctx);
        // OleRun places the new object in the running state before it is returned.
        OleFunctions.oleRun(oleObject);
        return oleObject;
    }

    public DocumentProperties3CoClass(DocumentProperties3CoClass s) {
        super(s);
    }

    public DocumentProperties3CoClass() {
        super();
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public Object clone() {
        // Builds the copy with the copy constructor, so the result is a DocumentProperties3CoClass
        // with whatever state CoClass copies.
        return new DocumentProperties3CoClass(this);
    }

    public static DocumentProperties3 wrapDocumentProperties(IUnknown obj)
            throws ComException {
        DocumentProperties3Impl oleObject = new DocumentProperties3Impl();
        obj.queryInterface(oleObject.getIID(), oleObject);
        return oleObject;
    }
}
