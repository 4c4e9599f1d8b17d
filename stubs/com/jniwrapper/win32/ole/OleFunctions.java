// Stand-in for the JNI wrapper library's com.jniwrapper.win32.ole.OleFunctions: OLE start-up and running a server; no OLE runtime is behind it here.
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

public class OleFunctions {

    public static void oleInitialize() {
    }

    public static void oleUninitialize() {
    }

    /** Puts the object's server into the running state; an object with no server behind it cannot run. */
    public static void oleRun(IUnknown object) throws ComException {
        if (object.isNull()) {
            throw new ComException(IUnknownImpl.NULL_POINTER, "null COM interface pointer");
        }
    }
}
