/*
 * Gives two ways to get a PaneObject backed by PaneObjectImpl: wrap adapts an existing COM
 * pointer, and create starts a new instance of the class named by classId. COM failures surface as
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.office.ole.automation.dispatch.impl.PaneObjectImpl;
import unnamed.XorStringDecoder;

public final class ViewClass extends CoClass {

	public ViewClass() {
	}

	public ViewClass(ViewClass viewclass) {
		super(viewclass);
	}

	public CLSID getCLSID() {
		return classId;
	}

	public Object clone() {
		return new ViewClass(this);
	}

	/**
	 * Declared after the methods but still set when the class loads, before any static call or
	 * getCLSID can read it.
	 */
	@SuppressWarnings("hiding")
	public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

	public static PaneObject wrap(IUnknown iunknown) throws ComException {
		PaneObjectImpl paneimpl = new PaneObjectImpl();
		// queryInterface fills the new impl with the interface matching its own IID.
		iunknown.queryInterface(paneimpl.getIID(), paneimpl);
		return paneimpl;
	}

	public static PaneObject create(ClsCtx classcontext) throws ComException {
		PaneObjectImpl paneimpl = new PaneObjectImpl(classId, classcontext);
		// oleRun moves the created object into the running state before it is returned.
		OleFunctions.oleRun(paneimpl);
		return paneimpl;
	}

}
