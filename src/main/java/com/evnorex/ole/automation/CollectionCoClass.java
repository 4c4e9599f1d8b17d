/*
 * Pairs a JNIWrapper CoClass bound to CLASS_ID with two factories that return a CollectionImpl as
 * CollectionApi. createCollection makes and runs a new object in the given context. wrapCollection
 * reuses an existing IUnknown through queryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.CollectionImpl;
import unnamed.XorStringDecoder;

public final class CollectionCoClass extends CoClass {

    @Override
    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public static CollectionApi createCollection(final ClsCtx classContext) throws ComException {
        CollectionImpl oleObject = new CollectionImpl(CLASS_ID, classContext);
        // OleRun moves the fresh object into the running state before callers get it.
        OleFunctions.oleRun(oleObject);
        return oleObject;
    }

    /**
     * This static field is written after the methods that read it, but it is set during class
     * initialization, before any static method runs.
     */
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public CollectionCoClass(CollectionCoClass source) {
        super(source);
    }

    @Override
    public Object clone() {
        return new CollectionCoClass(this);
    }

    public CollectionCoClass() {
        super();
    }

    public static CollectionApi wrapCollection(IUnknown objectToWrap) throws ComException {
        CollectionImpl oleObject = new CollectionImpl();
        objectToWrap.queryInterface(oleObject.getIID(), oleObject);
        return oleObject;
    }
}
