/*
 * Creates or wraps COM objects exposed as DocumentDispatch7. createInstance builds a
 * DocumentDispatch7Impl from clsid and the caller's ClsCtx and runs it with OleFunctions.oleRun.
 * wrapUnknown queries an existing IUnknown for the impl's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.office.api.automation2.impl.DocumentDispatch7Impl;
import unnamed.XorStringDecoder;

public final class ShapeCoClass extends CoClass {

	public static final CLSID clsid;

	static
	{
		clsid = CLSID.create(XorStringDecoder.decode(""));
	}

	public ShapeCoClass()
	{
	}

	public static DocumentDispatch7 createInstance(ClsCtx clsCtx) throws ComException
	{
		DocumentDispatch7Impl obj = new DocumentDispatch7Impl(clsid, clsCtx);
		// OleRun puts the object into the running state before the caller sees it. A ComException
		// here propagates, and no object is returned.
		OleFunctions.oleRun(obj);
		return obj;
	}

	public Object clone()
	{
		return new ShapeCoClass(this);
	}

	public ShapeCoClass(ShapeCoClass other)
	{
		super(other);
	}

	public static DocumentDispatch7 wrapUnknown(IUnknown unknown) throws ComException {
		DocumentDispatch7Impl impl = new DocumentDispatch7Impl();
		IID iid = impl.getIID();
		unknown.queryInterface(iid, impl);
		return  impl;
	}

	public CLSID getCLSID()
	{
		return clsid;
	}

}
