/*
 * Binds a JNIWrapper CoClass to CLASS_ID and supplies ListDispatch objects backed by
 * ListDispatchImpl. wrapListDispatch adapts an object the caller already holds, and
 * createListDispatch makes and runs a new one in the requested class context.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ListDispatchImpl;
import unnamed.XorStringDecoder;

public final class ListDispatchCoClass extends CoClass {

    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public ListDispatchCoClass(ListDispatchCoClass other) {
        super(other);
    }

    public Object clone() {
        return new ListDispatchCoClass(this);
    }

    public ListDispatchCoClass() {
        super();
    }

    public static ListDispatch wrapListDispatch(IUnknown objectToWrap)
            throws ComException {
        ListDispatchImpl oleObject = new ListDispatchImpl();
        // queryInterface uses the IID of ListDispatchImpl and writes the resulting pointer into
        // that same wrapper.
        objectToWrap.queryInterface(oleObject.getIID(), oleObject);
        return oleObject;
    }

    public static ListDispatch createListDispatch(final ClsCtx classContext)
            throws ComException {
        ListDispatchImpl oleObject = new ListDispatchImpl(CLASS_ID, classContext);
        // OleRun moves the new object to the running state before returning it.
        OleFunctions.oleRun(oleObject);
        return oleObject;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }
}
