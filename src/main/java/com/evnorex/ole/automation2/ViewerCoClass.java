/*
 * Gives access to the Viewer interface through its COM class identifier. createViewer starts a
 * ViewerImpl for clsid in the given ClsCtx and runs it with OleFunctions.oleRun; queryViewer
 * obtains the interface from an existing IUnknown.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.ViewerImpl;
import unnamed.XorStringDecoder;

public final class ViewerCoClass extends CoClass
{

    public CLSID getCLSID()
    {
        return ViewerCoClass.clsid;
    }

    public ViewerCoClass()
    {
    }

    public static Viewer createViewer(ClsCtx clsctx)
        throws ComException
    {
        ViewerImpl viewer = new ViewerImpl(ViewerCoClass.clsid, clsctx);
        // Puts the object into the running state before it is handed back; a failure here surfaces
        // as ComException.
        OleFunctions.oleRun(viewer);
        return viewer;
    }

    @Override
    public Object clone()
    {
        // Uses the copy constructor so the clone keeps the ViewerCoClass type.
        return new ViewerCoClass(this);
    }

    public ViewerCoClass(ViewerCoClass other)
    {
        super(other);
    }

    public static Viewer queryViewer(IUnknown iunknown)
        throws ComException
    {
        ViewerImpl viewer = new ViewerImpl();
        // Requests the IID of the empty ViewerImpl and fills that same instance, which is then
        // returned.
        iunknown.queryInterface(viewer.getIID(), viewer);
        return viewer;
    }

    /**
     * Created once at class initialization from a decoded literal and shared by createViewer and
     * getCLSID.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
}
