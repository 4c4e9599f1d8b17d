/*
 * Factory for Item objects backed by ItemImpl. create builds one under this class's CLSID in the
 * given context and runs it, while fromUnknown fills an empty ItemImpl by querying an existing
 * IUnknown for its IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation2.impl.ItemImpl;

public final class SheetCoClass extends CoClass {
	/**
	 * Parsed once, when the class loads, from a decoded stored string.
	 */
	public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

	public static Item fromUnknown(IUnknown unknown)
			throws ComException {
		ItemImpl i = new ItemImpl();
		unknown.queryInterface(i.getIID(), i);
		return i;
	}

	@Override
	public Object clone() {
		return new SheetCoClass(this);
	}

	public SheetCoClass() {
	}

	public CLSID getCLSID() {
		return CLSID;
	}

	public SheetCoClass(SheetCoClass other) {
		super(other);
	}

	public static Item create(ClsCtx clsctx)
			throws ComException {
		ItemImpl i = new ItemImpl(CLSID, clsctx);
		// Puts the object into the running state before returning it.
		OleFunctions.oleRun(i);
		return i;
	}
}
