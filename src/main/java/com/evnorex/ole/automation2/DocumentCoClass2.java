/*
 * Factory for DocumentApi2 objects backed by DocumentImpl. create builds one under this class's
 * CLSID in the given context and runs it, while fromUnknown fills an empty DocumentImpl by
 * querying an existing IUnknown for its IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.interop.impl.DocumentImpl;

public final class DocumentCoClass2 extends CoClass {
	/**
	 * Parsed once, when the class loads, from a decoded stored string.
	 */
	public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

	public DocumentCoClass2(DocumentCoClass2 other) {
		super(other);
	}

	public static DocumentApi2 create(ClsCtx clsctx)
			throws ComException {
		DocumentImpl i = new DocumentImpl(CLSID, clsctx);
		// Puts the object into the running state before returning it.
		OleFunctions.oleRun(i);
		return i;
	}

	public DocumentCoClass2() {
	}

	public static DocumentApi2 fromUnknown(IUnknown unknown)
			throws ComException {
		DocumentImpl i = new DocumentImpl();
		unknown.queryInterface(i.getIID(), i);
		return i;
	}

	@Override
	public Object clone() {
		return new DocumentCoClass2(this);
	}

	public CLSID getCLSID() {
		return CLSID;
	}
}
