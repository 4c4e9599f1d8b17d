/*
 * Creates or attaches to a COM object and exposes it as Application through ApplicationImpl.
 * create starts a new instance under this class's CLSID in the given context, while fromUnknown
 * fills an empty wrapper by querying an existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.automation2;

import com.evnorex.ole.automation.Application;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation2.impl.ApplicationImpl;

public final class ApplicationCoClass3 extends CoClass {
	/**
	 * Parsed once, when the class loads, from a decoded stored string.
	 */
	public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

	@Override
	public Object clone() {
		return new ApplicationCoClass3(this);
	}

	public ApplicationCoClass3(ApplicationCoClass3 other) {
		super(other);
	}

	public CLSID getCLSID() {
		return CLSID;
	}

	public static Application create(ClsCtx clsctx)
			throws ComException {
		ApplicationImpl i = new ApplicationImpl(CLSID, clsctx);
		// Puts the new object into the running state before it is handed back.
		OleFunctions.oleRun(i);
		return i;
	}

	public static Application fromUnknown(IUnknown unknown)
			throws ComException {
		ApplicationImpl i = new ApplicationImpl();
		unknown.queryInterface(i.getIID(), i);
		return i;
	}

	public ApplicationCoClass3() {
	}
}
