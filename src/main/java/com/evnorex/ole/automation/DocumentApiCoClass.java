/*
 * Provides two static ways to obtain a ComDocumentApi backed by DocumentApiImpl. fromUnknown wraps
 * an existing COM object through queryInterface. createInstance creates a fresh object of the
 * class named by clsid and runs it. The class instance itself only reports the shared clsid and
 * clones through its copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.DocumentApiImpl;
import unnamed.XorStringDecoder;

public final class DocumentApiCoClass extends CoClass
{
   /**
    * One static value used by getCLSID and createInstance alike.
    */
   public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

    public DocumentApiCoClass()
    {
    }

    public CLSID getCLSID()
    {
        return clsid;
    }

    public DocumentApiCoClass(DocumentApiCoClass other)
    {
        super(other);
    }

    public static ComDocumentApi fromUnknown(IUnknown unknown)
        throws ComException
    {
        // The new implementation starts empty; queryInterface with its own IID makes it refer to
        // the COM object behind unknown.
        DocumentApiImpl dispatch = new DocumentApiImpl();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public static ComDocumentApi createInstance(ClsCtx clsCtx)
        throws ComException
    {
        // Creation and running are two steps: the constructor uses clsid and clsCtx, and oleRun
        // then puts the object into its running state.
        DocumentApiImpl result = new DocumentApiImpl(clsid, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }

    @Override
    public Object clone()
    {
        return new DocumentApiCoClass(this);
    }
}
