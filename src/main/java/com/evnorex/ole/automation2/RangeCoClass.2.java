package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation2.impl.SheetImpl;

public final class RangeCoClass extends CoClass {
	public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

	public RangeCoClass() {
	}

	@Override
	public Object clone() {
		return new RangeCoClass(this);
	}

	public CLSID getCLSID() {
		return CLSID;
	}

	public static ApplicationDispatch5 fromUnknown(IUnknown unknown)
			throws ComException {
		SheetImpl i = new SheetImpl();
		unknown.queryInterface(i.getIID(), i);
		return i;
	}

	public RangeCoClass(RangeCoClass other) {
		super(other);
	}

	public static ApplicationDispatch5 create(ClsCtx clsctx)
			throws ComException {
		SheetImpl i = new SheetImpl(CLSID, clsctx);
		OleFunctions.oleRun(i);
		return i;
	}
}
