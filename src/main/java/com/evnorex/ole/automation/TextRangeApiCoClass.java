/*
 * Builds TextRangeApi wrappers, either by creating the COM class whose CLSID is clsid under a
 * ClsCtx or by querying an existing IUnknown for the text-range interface. The CoClass instance
 * exposes only clsid and copying.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class TextRangeApiCoClass extends CoClass {
    /**
     * The CLSID is created once, from a decoded string, during class initialization.
     */
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public static TextRangeApi create(ClsCtx clsctx) throws ComException {

        com.evnorex.ole.automation.impl.TextRangeApiImpl textRange = new com.evnorex.ole.automation.impl.TextRangeApiImpl(clsid, clsctx);
        // OleRun is applied to the new object so it is in its running state before it is returned.
        OleFunctions.oleRun(textRange);
        return textRange;
    }

    public static TextRangeApi attach(IUnknown iunknown)
        throws ComException
    {
        com.evnorex.ole.automation.impl.TextRangeApiImpl textRange = new com.evnorex.ole.automation.impl.TextRangeApiImpl();
        // queryInterface fills the unbound wrapper in place, asking for the IID the wrapper itself
        // reports.
        iunknown.queryInterface(textRange.getIID(), textRange);
        return textRange;
    }

    public TextRangeApiCoClass(TextRangeApiCoClass p0) {
        super(p0);
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public TextRangeApiCoClass() {
        super();
    }

    /**
     * clone builds the copy through the copy constructor, which passes the source to CoClass.
     */
    public Object clone()
    {
        return new TextRangeApiCoClass(this);
    }
}
