/*
 * Binds a JNIWrapper CoClass to CLASS_ID and returns WindowSettings objects backed by
 * WindowSettingsImpl from the objectsB package. Each is either created and run in a given class
 * context or taken from an existing IUnknown by queryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class WindowSettingsCoClass extends CoClass {

    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    /**
     * Kept explicit because the copy constructor below would otherwise remove Java's implicit
     * no-argument constructor.
     */
    public WindowSettingsCoClass() {}

    public Object clone() {
        return new WindowSettingsCoClass(this);
    }

    public static WindowSettings createWindowSettings(final ClsCtx classContext)
            throws ComException {
        com.evnorex.ole.automation.objectsB.WindowSettingsImpl oleObject = new com.evnorex.ole.automation.objectsB.WindowSettingsImpl(CLASS_ID, classContext);
        // OleRun brings the new object into the running state before it is returned.
        OleFunctions.oleRun(oleObject);
        return oleObject;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public static WindowSettings wrapWindowSettings(IUnknown ole)
            throws ComException {
        com.evnorex.ole.automation.objectsB.WindowSettingsImpl oleObject = new com.evnorex.ole.automation.objectsB.WindowSettingsImpl();
        ole.queryInterface(oleObject.getIID(), oleObject);
        return oleObject;
    }

    public WindowSettingsCoClass(WindowSettingsCoClass other) {
        super(other);
    }
}
