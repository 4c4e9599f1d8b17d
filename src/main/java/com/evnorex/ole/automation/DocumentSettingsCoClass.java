/*
 * Produces DocumentSettings wrappers, either as new instances of the class whose CLSID is clsid
 * within a given ClsCtx, or by asking an existing COM object for the same interface. Each create
 * call runs the new object through OleRun before returning it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class DocumentSettingsCoClass extends CoClass {
    /**
     * The CLSID is built once, from a decoded string, and shared by create and getCLSID.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public DocumentSettingsCoClass() {
        super();
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public static DocumentSettings attach(IUnknown iunknown)
        throws ComException
    {
        com.evnorex.ole.automation.impl.DocumentSettingsImpl settings = new com.evnorex.ole.automation.impl.DocumentSettingsImpl();
        // queryInterface writes the requested interface into the blank settings wrapper, and the
        // IID it asks for comes from that wrapper.
        iunknown.queryInterface(settings.getIID(), settings);
        return settings;
    }

    public static DocumentSettings create(ClsCtx clsctx) throws ComException {

        com.evnorex.ole.automation.impl.DocumentSettingsImpl settings = new com.evnorex.ole.automation.impl.DocumentSettingsImpl(clsid, clsctx);
        OleFunctions.oleRun(settings);
        return settings;
    }

    /**
     * The copy constructor forwards p0 to CoClass, and clone builds its copy through it.
     */
    public DocumentSettingsCoClass(DocumentSettingsCoClass p0) {
        super(p0);
    }

    public Object clone() {
        return new DocumentSettingsCoClass(this);
    }
}
