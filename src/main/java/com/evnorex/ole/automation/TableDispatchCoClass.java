/*
 * Binds a JNIWrapper CoClass to CLASS_ID and produces TableDispatch objects, a type imported from
 * the automation2 package. Each is backed by TableDispatchImpl and is either created and run in a
 * given class context or obtained from an existing IUnknown.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.TableDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.TableDispatchImpl;
import unnamed.XorStringDecoder;

public final class TableDispatchCoClass extends CoClass {

    @Override
    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public static TableDispatch createTableDispatch(final ClsCtx classContext) throws ComException {
        TableDispatchImpl oleObject = new TableDispatchImpl(CLASS_ID, classContext);
        // OleRun places the new object in the running state before the caller gets it.
        OleFunctions.oleRun(oleObject);
        return oleObject;
    }

    /**
     * Written after createTableDispatch, but as a static field it is set during class
     * initialization, before that method can run.
     */
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public TableDispatchCoClass(TableDispatchCoClass source) {
        super(source);
    }

    @Override
    public Object clone() {
        return new TableDispatchCoClass(this);
    }

    public TableDispatchCoClass() {
        super();
    }

    public static TableDispatch wrapTableDispatch(IUnknown objectToWrap) throws ComException {
        TableDispatchImpl oleObject = new TableDispatchImpl();
        objectToWrap.queryInterface(oleObject.getIID(), oleObject);
        return oleObject;
    }
}
