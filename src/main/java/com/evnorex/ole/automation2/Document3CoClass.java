/*
 * Supplies one class identifier and two ways to get a Document3. createLocal constructs a
 * Document3Impl from classId and the given context, runs it through OleFunctions.oleRun, and
 * returns it. fromUnknown starts from an empty Document3Impl and fills it by querying an existing
 * IUnknown for that wrapper's IID. The copy constructor backs clone.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.Document3Impl;
import unnamed.XorStringDecoder;

public final class Document3CoClass extends CoClass {

    /**
     * Static, so it is decoded once at class load and every instance and clone returns this same
     * object from getCLSID.
     */
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public static Document3 createLocal(ClsCtx clsCtx) throws ComException {
        Document3Impl coComponent = new Document3Impl(classId, clsCtx);
        OleFunctions.oleRun(coComponent);
        return coComponent;
    }

    public static Document3 fromUnknown(IUnknown unknown) throws ComException {
        Document3Impl axComponent = new Document3Impl();
        // unknown must be non-null because the call is made on it; any ComException it throws
        // passes straight to the caller.
        unknown.queryInterface(axComponent.getIID(), axComponent);
        return axComponent;
    }


    public Document3CoClass(Document3CoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new Document3CoClass(this);
    }

    public Document3CoClass() {
    }
}
