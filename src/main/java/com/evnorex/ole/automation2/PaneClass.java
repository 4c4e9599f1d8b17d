/*
 * Binds the pane COM class id to the Result implementation and returns it as a Pane in two ways.
 * createPane constructs one for that class id in the given context and runs it. attachPane queries
 * an object the caller holds for Result's interface id. getCLSID and createPane read the same
 * static field.
 */
package com.evnorex.ole.automation2;

import com.evnorex.ole.automation.Pane;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.win32.typelib.automation2.impl.Result;

public final class PaneClass extends CoClass{

    public CLSID getCLSID() {
        return CLSID_PANE_FIELD;
    }

    /**
     * Creates the implementation for this class id and runs it.
     */
    public static Pane createPane(ClsCtx clsctx) throws ComException
    {
        Result pane = new Result(CLSID_PANE_FIELD, clsctx);
        OleFunctions.oleRun(pane);

        return pane;
    }

    /**
     * Queries the given object for the interface.
     */
    public static Pane attachPane(IUnknown prs) throws ComException
    {
        Result pane = new Result();
        // queryInterface fills the empty Result, which is returned only after that call completes.
        prs.queryInterface(pane.getIID(), pane);
        return pane;
    }


    public static final CLSID CLSID_PANE_FIELD = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public PaneClass()
    {
        super();
    }

    public PaneClass(PaneClass anotherObject)
    {
        super(anotherObject);
    }

    @Override
    public Object clone()
    {
        return new PaneClass(this);
    }

}
