/*
 * Creates or wraps COM objects exposed as IDateDispatch. createInstance builds an
 * IDateDispatchImpl from clsid and the caller's ClsCtx and runs it with OleFunctions.oleRun.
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
import com.evnorex.automation.interop.impl.IDateDispatchImpl;
import unnamed.XorStringDecoder;

public final class FontCoClass extends CoClass {

	public static final CLSID clsid;

	static
	{
		clsid = CLSID.create(XorStringDecoder.decode(""));
	}

	public FontCoClass()
	{
	}

	public static IDateDispatch createInstance(ClsCtx clsCtx) throws ComException
	{
		IDateDispatchImpl obj = new IDateDispatchImpl(clsid, clsCtx);
		// OleRun puts the object into the running state before the caller sees it. A ComException
		// here propagates, and no object is returned.
		OleFunctions.oleRun(obj);
		return obj;
	}

	public CLSID getCLSID()
	{
		return clsid;
	}

	public FontCoClass(FontCoClass other)
	{
		super(other);
	}

	public static IDateDispatch wrapUnknown(IUnknown unknown) throws ComException {
		IDateDispatchImpl impl = new IDateDispatchImpl();
		IID iid = impl.getIID();
		unknown.queryInterface(iid, impl);
		return  impl;
	}

	public Object clone()
	{
		return new FontCoClass(this);
	}

}
