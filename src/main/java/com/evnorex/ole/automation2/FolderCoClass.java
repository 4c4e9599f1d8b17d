/*
 * Factory for Root objects backed by RootImpl. create builds one under this class's CLSID in the
 * given context and runs it, while fromUnknown fills an empty RootImpl by querying an existing
 * IUnknown for its IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation2.impl.RootImpl;

public final class FolderCoClass extends CoClass {
	/**
	 * Parsed once, when the class loads, from a decoded stored string.
	 */
	public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

	public static Root fromUnknown(IUnknown unknown)
			throws ComException {
		RootImpl i = new RootImpl();
		unknown.queryInterface(i.getIID(), i);
		return i;
	}

	public FolderCoClass(FolderCoClass other) {
		super(other);
	}

	public CLSID getCLSID() {
		return CLSID;
	}

	@Override
	public Object clone() {
		return new FolderCoClass(this);
	}

	public static Root create(ClsCtx clsctx)
			throws ComException {
		RootImpl i = new RootImpl(CLSID, clsctx);
		// Puts the object into the running state before returning it.
		OleFunctions.oleRun(i);
		return i;
	}

	public FolderCoClass() {
	}
}
