/*
 * Supplies one class identifier and two ways to get a SelectionDispatch4, both backed by
 * LineFormat, which must implement SelectionDispatch4 because it is returned as one. createLocal
 * constructs a LineFormat from classId and the given context, passes it through
 * OleFunctions.oleRun, then returns it. fromUnknown starts with an empty LineFormat and fills it
 * by querying an existing IUnknown for that wrapper's IID. clone relies on the copy constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.LineFormat;
import unnamed.XorStringDecoder;

public final class SelectionDispatch4CoClass extends CoClass {

    /**
     * Static, so it is decoded once at class load and getCLSID returns this same object for every
     * instance and clone.
     */
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public static SelectionDispatch4 createLocal(ClsCtx clsCtx) throws ComException {
        LineFormat coComponent = new LineFormat(classId, clsCtx);
        OleFunctions.oleRun(coComponent);
        return coComponent;
    }

    public static SelectionDispatch4 fromUnknown(IUnknown unknown) throws ComException {
        LineFormat axComponent = new LineFormat();
        // unknown must be non-null since the call is made on it; a ComException from the query
        // reaches the caller unchanged.
        unknown.queryInterface(axComponent.getIID(), axComponent);
        return axComponent;
    }


    public SelectionDispatch4CoClass(SelectionDispatch4CoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new SelectionDispatch4CoClass(this);
    }

    public SelectionDispatch4CoClass() {
    }
}
