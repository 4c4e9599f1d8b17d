/*
 * Factory for one COM class. createLocal makes a new instance from CLSID_BOOKMARK in the given
 * class context and runs it. fromUnknown asks an existing IUnknown for the interface that
 * DocumentDispatchImpl identifies. Both return the wrapper typed as DocumentDispatch.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.interop.types.impl.DocumentDispatchImpl;
import unnamed.XorStringDecoder;

public final class BookmarkCoClass extends CoClass {
    /**
     * Built once when the class loads; getCLSID and createLocal both read this constant.
     */
    public static final CLSID CLSID_BOOKMARK = CLSID.create(XorStringDecoder.decode(""));

    public BookmarkCoClass(BookmarkCoClass bookmarkCoClass) {
        super(bookmarkCoClass);
    }

    public BookmarkCoClass() {
    }

    public static DocumentDispatch fromUnknown(IUnknown unk) throws ComException {
        DocumentDispatchImpl newObj = new DocumentDispatchImpl();
        // Fills the still-empty wrapper with the interface named by its IID; a ComException from
        // this call reaches the caller.
        unk.queryInterface(newObj.getIID(), newObj);
        return newObj;
    }

    public static DocumentDispatch createLocal(ClsCtx clsCtx) throws ComException {
        DocumentDispatchImpl comObj = new DocumentDispatchImpl(CLSID_BOOKMARK, clsCtx);
        // Puts the newly created object into the running state before it is returned.
        OleFunctions.oleRun(comObj);
        return comObj;
    }

    @Override
    public Object clone() {
        return new BookmarkCoClass(this);
    }

    public CLSID getCLSID() {
        return CLSID_BOOKMARK;
    }
}
