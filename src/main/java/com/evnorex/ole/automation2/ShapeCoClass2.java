/*
 * Factory for Selection objects backed by SelectionImpl. create builds one under this class's
 * CLSID in the given context and runs it, while fromUnknown fills an empty SelectionImpl by
 * querying an existing IUnknown for its IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.interop.types.impl.SelectionImpl;

public final class ShapeCoClass2 extends CoClass {
	/**
	 * Parsed once, when the class loads, from a decoded stored string.
	 */
	public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

	public ShapeCoClass2() {
	}

	public static Selection create(ClsCtx clsctx)
			throws ComException {
		SelectionImpl i = new SelectionImpl(CLSID, clsctx);
		// Puts the object into the running state before returning it.
		OleFunctions.oleRun(i);
		return i;
	}

	@Override
	public Object clone() {
		return new ShapeCoClass2(this);
	}

	public ShapeCoClass2(ShapeCoClass2 other) {
		super(other);
	}

	public CLSID getCLSID() {
		return CLSID;
	}

	public static Selection fromUnknown(IUnknown unknown)
			throws ComException {
		SelectionImpl i = new SelectionImpl();
		unknown.queryInterface(i.getIID(), i);
		return i;
	}
}
