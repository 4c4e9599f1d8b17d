/*
 * Creates or wraps COM objects exposed as ItemDispatch2. createInstance builds an
 * ItemDispatch2Impl from clsid and the caller's ClsCtx and runs it with OleFunctions.oleRun.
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
import com.evnorex.ole.office.api.automation2.impl.ItemDispatch2Impl;
import unnamed.XorStringDecoder;

public final class ParagraphCoClass extends CoClass {

	public static final CLSID clsid;

	static
	{
		// Runs once, at class initialization. If decoding or CLSID.create throws here, the class
		// fails to initialize and every later use raises NoClassDefFoundError.
		clsid = CLSID.create(XorStringDecoder.decode(""));
	}

	public ParagraphCoClass()
	{
	}

	public CLSID getCLSID()
	{
		return clsid;
	}

	public static ItemDispatch2 createInstance(ClsCtx clsCtx) throws ComException
	{
		ItemDispatch2Impl obj = new ItemDispatch2Impl(clsid, clsCtx);
		OleFunctions.oleRun(obj);
		return obj;
	}

	public static ItemDispatch2 wrapUnknown(IUnknown unknown) throws ComException {
		ItemDispatch2Impl impl = new ItemDispatch2Impl();
		IID iid = impl.getIID();
		unknown.queryInterface(iid, impl);
		return  impl;
	}

	public ParagraphCoClass(ParagraphCoClass other)
	{
		super(other);
	}

	public Object clone()
	{
		return new ParagraphCoClass(this);
	}

}
