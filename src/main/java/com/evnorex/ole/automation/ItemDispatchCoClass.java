/*
 * Binds a JNIWrapper CoClass to CLASS_ID and hands out ItemDispatch objects backed by
 * ItemDispatchImpl. They are either newly created in a given class context and run, or obtained
 * from an existing IUnknown by queryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ItemDispatchImpl;
import unnamed.XorStringDecoder;

public final class ItemDispatchCoClass extends CoClass {

    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public ItemDispatchCoClass() {
        super();
    }

    public static ItemDispatch createItemDispatch(final ClsCtx classContext) throws ComException {
        ItemDispatchImpl oleObject = new ItemDispatchImpl(CLASS_ID, classContext);
        // OleRun brings the object into the running state before the caller receives it.
        OleFunctions.oleRun(oleObject);
        return oleObject;
    }

    public Object clone() {
        return new ItemDispatchCoClass(this);
    }

    public ItemDispatchCoClass(ItemDispatchCoClass other) {
        super(other);
    }

    public static ItemDispatch wrapItemDispatch(IUnknown objectToWrap) throws ComException {
        ItemDispatchImpl oleObject = new ItemDispatchImpl();
        // Asks objectToWrap for the IID declared by ItemDispatchImpl and stores the pointer in
        // that wrapper.
        objectToWrap.queryInterface(oleObject.getIID(), oleObject);
        return oleObject;
    }
}
