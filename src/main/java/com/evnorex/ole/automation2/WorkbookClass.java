/*
 * Binds the workbook COM class id to WorkbookImpl, returned as Workbook. createWorkbook builds one
 * for that class id in the given class context and runs it. attachWorkbook asks an existing object
 * for WorkbookImpl's interface id. The id is one static field read by getCLSID and createWorkbook.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Workbook;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.interop.impl.WorkbookImpl;

public final  class WorkbookClass extends CoClass{

    public CLSID getCLSID(){
        return CLSID_WORKBOOK_FIELD;
    }

    // Creates the implementation for this class id and runs it.
    public static Workbook createWorkbook(ClsCtx context) throws ComException {
        WorkbookImpl workbook = new WorkbookImpl(CLSID_WORKBOOK_FIELD, context);
        OleFunctions.oleRun(workbook);
        return workbook;
    }

    // Queries the given object for the interface.
    public static Workbook attachWorkbook(IUnknown unknown) throws ComException {
        WorkbookImpl workbook = new WorkbookImpl();
        // The freshly made WorkbookImpl holds nothing until this call fills it with the queried
        // interface.
        unknown.queryInterface(workbook.getIID(), workbook);
        return workbook;
    }



    public static final CLSID CLSID_WORKBOOK_FIELD = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public WorkbookClass()
    {
        super();
    }

    public WorkbookClass(WorkbookClass anotherObject)
    {
        super(anotherObject);
    }

    @Override
    public Object clone()
    {
        return new WorkbookClass(this);
    }
}
