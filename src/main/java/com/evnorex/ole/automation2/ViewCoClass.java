/*
 * Creates or wraps COM objects exposed as WorkbookDispatch. createInstance builds a
 * WorkbookDispatchImpl from clsid and the caller's ClsCtx and runs it with OleFunctions.oleRun.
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
import com.evnorex.ole.office.api.automation2.impl.WorkbookDispatchImpl;
import unnamed.XorStringDecoder;

public final class ViewCoClass extends CoClass {

	public static final CLSID clsid;

	static
	{
		clsid = CLSID.create(XorStringDecoder.decode(""));
	}

	public Object clone()
	{
		return new ViewCoClass(this);
	}

	public ViewCoClass()
	{
	}

	public CLSID getCLSID()
	{
		return clsid;
	}

	public static WorkbookDispatch createInstance(ClsCtx clsCtx) throws ComException
	{
		WorkbookDispatchImpl obj = new WorkbookDispatchImpl(clsid, clsCtx);
		OleFunctions.oleRun(obj);
		return obj;
	}

	public ViewCoClass(ViewCoClass other)
	{
		super(other);
	}

	public static WorkbookDispatch wrapUnknown(IUnknown unknown) throws ComException {
		WorkbookDispatchImpl impl = new WorkbookDispatchImpl();
		// The impl supplies the IID and is also the target passed to queryInterface, so it must
		// exist before the call. Any ComException propagates.
		IID iid = impl.getIID();
		unknown.queryInterface(iid, impl);
		return  impl;
	}

}
