/*
 * Creates or obtains Workbook wrappers for one COM class. fromUnknown asks an existing object for
 * the WorkbookImpl interface. createInstance starts a new object from CLASS_ID and then puts it
 * into the running state. getCLSID reports the same CLASS_ID, which is set once when the class
 * loads.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.interop.impl.WorkbookImpl;
import unnamed.XorStringDecoder;

public final class WorkbookApplication
extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));
    
    /**
     * The empty WorkbookImpl receives the interface pointer; if the object does not support the
     * interface, queryInterface throws ComException and nothing is returned.
     */
    public static Workbook fromUnknown(final IUnknown unknown) throws ComException {
        final WorkbookImpl result = new WorkbookImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }
    
    public WorkbookApplication(final WorkbookApplication workbookApplication) {
        super(workbookApplication);
    }
    
    @Override
	public Object clone() {
        return new WorkbookApplication(this);
    }
    
    public WorkbookApplication() {
    }
    
    @Override
	public CLSID getCLSID() {
        return WorkbookApplication.CLASS_ID;
    }
    
    /**
     * OleFunctions.oleRun runs only after creation succeeds, moving the new object into the
     * running state before the caller uses it.
     */
    public static Workbook createInstance(final ClsCtx clsctx) throws ComException {
        final WorkbookImpl result = new WorkbookImpl(WorkbookApplication.CLASS_ID, clsctx);
        OleFunctions.oleRun(result);
        return result;
    }
}
