/*
 * Creates COM objects under two identifiers. create and fromUnknown build Range wrappers through
 * RangeImpl using CLSID, which is also what getCLSID reports. createLocal instead builds and runs
 * a ToolbarDispatch2Impl under the separate CLSID_TOOLBAR, returning it as ToolbarDispatch2.
 */
package com.evnorex.ole.automation2;

import com.evnorex.ole.automation.interop.types.impl.ToolbarDispatch2Impl;
import unnamed.XorStringDecoder;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation2.impl.RangeImpl;

public final class ToolbarCoClass extends CoClass {
	/**
	 * Parsed once, when the class loads, from a decoded stored string.
	 */
	public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

	public static Range create(ClsCtx clsctx)
			throws ComException {
		RangeImpl i = new RangeImpl(CLSID, clsctx);
		OleFunctions.oleRun(i);
		return i;
	}

	public ToolbarCoClass(ToolbarCoClass other) {
		super(other);
	}

	@Override
	public Object clone() {
		return new ToolbarCoClass(this);
	}

	public CLSID getCLSID() {
		return CLSID;
	}

	public static Range fromUnknown(IUnknown unknown)
			throws ComException {
		RangeImpl i = new RangeImpl();
		unknown.queryInterface(i.getIID(), i);
		return i;
	}

	public ToolbarCoClass() {
	}

    /**
     * Here CLSID names the static field, but create is a static method, so the call depends only
     * on the field's type, not its value.
     */
    public static final CLSID CLSID_TOOLBAR = CLSID.create(XorStringDecoder.decode(""));

    public static ToolbarDispatch2 createLocal(ClsCtx clsCtx) throws ComException {
        ToolbarDispatch2Impl comObj = new ToolbarDispatch2Impl(CLSID_TOOLBAR, clsCtx);
        // Runs the object before returning it, as create does.
        OleFunctions.oleRun(comObj);
        return comObj;
    }
}
