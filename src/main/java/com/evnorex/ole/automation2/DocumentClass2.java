/*
 * Describes a COM class with a fixed CLSID and hands out ContainerDispatch2 interfaces to its
 * objects. createInstance builds a ContainerDispatch2Impl for CLASS_ID under the caller's ClsCtx
 * and runs it through OleFunctions.oleRun. attachTo queries an existing IUnknown for the same
 * interface. getCLSID and clone let the base CoClass machinery work with copies that share the one
 * static CLSID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.ContainerDispatch2Impl;

import unnamed.XorStringDecoder;

public final class DocumentClass2
    extends CoClass
{

    public DocumentClass2()
    {
    }

    public DocumentClass2(DocumentClass2 documentclass2)
    {
        super(documentclass2);
    }

    public Object clone()
    {
        return new DocumentClass2(this);
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public static ContainerDispatch2 createInstance(com.jniwrapper.win32.com.types.ClsCtx clsctx)
        throws ComException
    {
        // The CLSID and context go into the wrapper constructor, so creation happens before oleRun
        // is called.
        ContainerDispatch2Impl containerdispatch2 = new ContainerDispatch2Impl(CLASS_ID, clsctx);
        OleFunctions.oleRun(containerdispatch2);
        return containerdispatch2;
    }

    public static ContainerDispatch2 attachTo(IUnknown iunknown)
        throws ComException
    {
        ContainerDispatch2Impl containerdispatch2 = new ContainerDispatch2Impl();
        // queryInterface fills the empty wrapper in place using its own IID; any ComException from
        // the query goes to the caller.
        iunknown.queryInterface(containerdispatch2.getIID(), containerdispatch2);
        return containerdispatch2;
    }

    /**
     * Built from a decoded string during static initialisation; every instance and both factory
     * methods share this one value.
     */
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

}
