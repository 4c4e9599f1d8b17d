/*
 * Creates or wraps COM objects exposed as ListDispatch. createInstance builds a ListDispatchImpl
 * from clsid and the caller's ClsCtx and runs it with OleFunctions.oleRun. wrapUnknown queries an
 * existing IUnknown for the impl's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.office.api.automation2.impl.ListDispatchImpl;
import unnamed.XorStringDecoder;

public final class ListCoClass extends CoClass {

	public static final CLSID clsid;

	static
	{
		clsid = CLSID.create(XorStringDecoder.decode(""));
	}

	public static ListDispatch createInstance(ClsCtx clsCtx) throws ComException
	{
		ListDispatchImpl obj = new ListDispatchImpl(clsid, clsCtx);
		OleFunctions.oleRun(obj);
		return obj;
	}

	public Object clone()
	{
		return new ListCoClass(this);
	}

	public ListCoClass(ListCoClass other)
	{
		super(other);
	}

	public ListCoClass()
	{
	}

	public static ListDispatch wrapUnknown(IUnknown unknown) throws ComException {
		ListDispatchImpl impl = new ListDispatchImpl();
		IID iid = impl.getIID();
		// The impl supplies the IID and is also the target passed to queryInterface, so it must
		// exist before the call. Any ComException propagates.
		unknown.queryInterface(iid, impl);
		return  impl;
	}

	public CLSID getCLSID()
	{
		return clsid;
	}


}
