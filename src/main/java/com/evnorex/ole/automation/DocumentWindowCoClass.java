/*
 * Supplies DocumentWindow objects backed by DocumentWindowImpl in two ways. fromUnknown queries an
 * existing COM object for the implementation's interface. createInstance creates an object of the
 * class named by clsid in a given context and runs it before returning. The class instance itself
 * only reports the shared clsid and copies itself on clone.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.DocumentWindowImpl;
import unnamed.XorStringDecoder;

public final class DocumentWindowCoClass extends CoClass
{
   /**
    * Static and final, so every DocumentWindowCoClass returns this same value from getCLSID.
    */
   public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public DocumentWindowCoClass()
    {
    }

    @Override
    public Object clone()
    {
        return new DocumentWindowCoClass(this);
    }

    public static DocumentWindow fromUnknown(IUnknown unknown)
        throws ComException
    {
        // queryInterface is given the implementation's own IID and fills the empty wrapper, which
        // is then returned typed as DocumentWindow.
        DocumentWindowImpl dispatch = new DocumentWindowImpl();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public static DocumentWindow createInstance(ClsCtx clsCtx)
        throws ComException
    {
        // oleRun is called right after construction, so callers receive an object that is already
        // running.
        DocumentWindowImpl result = new DocumentWindowImpl(clsid, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }

    public CLSID getCLSID()
    {
        return clsid;
    }

    public DocumentWindowCoClass(DocumentWindowCoClass other)
    {
        super(other);
    }
}
