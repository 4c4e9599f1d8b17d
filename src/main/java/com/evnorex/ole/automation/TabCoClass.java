/*
 * Binds a JNIWrapper CoClass to CLASS_ID and returns Tab wrappers backed by TabImpl. createTab
 * makes and runs a new object in the given context, and wrapTab queries an existing IUnknown for
 * the interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.TabImpl;
import unnamed.XorStringDecoder;

public final class TabCoClass extends CoClass {

    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public Object clone() {
        return new TabCoClass(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public TabCoClass(TabCoClass other) {
        super(other);
    }

    public static Tab createTab(final ClsCtx classContext) throws ComException {
        TabImpl oleObject = new TabImpl(CLASS_ID, classContext);
        // OleRun puts the new object into the running state before it is returned.
        OleFunctions.oleRun(oleObject);
        return oleObject;
    }

    public static Tab wrapTab(IUnknown objectToWrap) throws ComException {
        TabImpl oleObject = new TabImpl();
        objectToWrap.queryInterface(oleObject.getIID(), oleObject);
        return oleObject;
    }

    /**
     * Needed alongside the copy constructor, since declaring any constructor removes Java's
     * implicit no-argument one.
     */
    public TabCoClass() {}
}
