/*
 * Creates or wraps COM objects exposed as IHtmlDocumentEvents. createInstance builds an
 * IHtmlDocumentEventsImpl from clsid and the caller's ClsCtx and runs it with OleFunctions.oleRun.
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
import com.evnorex.ole.office.api.automation2.impl.IHtmlDocumentEventsImpl;
import unnamed.XorStringDecoder;

public final class StyleCoClass extends CoClass {

	public static final CLSID clsid;

	static
	{
		// Runs once, at class initialization. If decoding or CLSID.create throws here, the class
		// fails to initialize and every later use raises NoClassDefFoundError.
		clsid = CLSID.create(XorStringDecoder.decode(""));
	}

	public StyleCoClass()
	{
	}

	public static IHtmlDocumentEvents createInstance(ClsCtx clsCtx) throws ComException
	{
		IHtmlDocumentEventsImpl obj = new IHtmlDocumentEventsImpl(clsid, clsCtx);
		OleFunctions.oleRun(obj);
		return obj;
	}

	public CLSID getCLSID()
	{
		return clsid;
	}

	public static IHtmlDocumentEvents wrapUnknown(IUnknown unknown) throws ComException {
		IHtmlDocumentEventsImpl impl = new IHtmlDocumentEventsImpl();
		IID iid = impl.getIID();
		unknown.queryInterface(iid, impl);
		return  impl;
	}

	public StyleCoClass(StyleCoClass other)
	{
		super(other);
	}

	public Object clone()
	{
		return new StyleCoClass(this);
	}

}
