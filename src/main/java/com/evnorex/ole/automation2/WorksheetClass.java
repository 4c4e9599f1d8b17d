/*
 * Binds the worksheet COM class id to WorksheetImpl, handed back as IHtmlDocumentView.
 * createWorksheet builds one for that class id in the given context and runs it. attachWorksheet
 * queries an object already held for the implementation's interface id. getCLSID and
 * createWorksheet both read a single static field.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.interop.impl.WorksheetImpl;

public final class WorksheetClass extends CoClass {

    public CLSID getCLSID() {
        return CLSID_WORKSHEET_FIELD;
    }

    public WorksheetClass(WorksheetClass workbook) {
        super(workbook);
    }

    /**
     * Creates the implementation for this class id and runs it.
     */
    public static IHtmlDocumentView createWorksheet(ClsCtx clsctx) throws ComException {
        WorksheetImpl worksheet = new WorksheetImpl(CLSID_WORKSHEET_FIELD, clsctx);
        // Running happens before return, so a created worksheet is already running when the caller
        // gets it.
        OleFunctions.oleRun(worksheet);

        return worksheet;
    }

    /**
     * Queries the given object for the interface.
     */
    public static IHtmlDocumentView attachWorksheet(IUnknown unknown) throws ComException {
        WorksheetImpl worksheet = new WorksheetImpl();
        unknown.queryInterface(worksheet.getIID(), worksheet);
        return worksheet;
    }

    public static final CLSID CLSID_WORKSHEET_FIELD = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public WorksheetClass() {
    }

    @Override
    public Object clone() {
        return new WorksheetClass(this);
    }
}
