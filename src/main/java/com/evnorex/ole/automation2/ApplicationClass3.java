/*
 * Gives two ways to get an ApplicationObject backed by ApplicationObjectImpl: wrap adapts a COM
 * pointer the caller already holds, and create starts a new instance of the class named by
 * classId. Both return the implementation typed as the interface, and COM failures reach the
 * caller as ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.office.ole.automation.dispatch.impl.ApplicationObjectImpl;
import unnamed.XorStringDecoder;

public final class ApplicationClass3 extends CoClass {

	/**
	 * Created once, when the class loads; getCLSID and create both use this field, so every
	 * instance reports the same id.
	 */
	@SuppressWarnings("hiding")
	public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

	public Object clone() {
		return new ApplicationClass3(this);
	}

	public CLSID getCLSID() {
		return classId;
	}

	public ApplicationClass3() {
	}

	public ApplicationClass3(ApplicationClass3 applicationclass) {
		super(applicationclass);
	}

	public static ApplicationObject wrap(IUnknown iunknown) throws ComException {
		ApplicationObjectImpl applicationimpl = new ApplicationObjectImpl();
		// queryInterface fills the new impl with the interface that matches the impl's own IID,
		// and that same impl is returned.
		iunknown.queryInterface(applicationimpl.getIID(), applicationimpl);
		return applicationimpl;
	}

	public static ApplicationObject create(ClsCtx classcontext) throws ComException {
		ApplicationObjectImpl applicationimpl = new ApplicationObjectImpl(classId, classcontext);
		// oleRun puts the newly created object into the running state before it is handed back.
		OleFunctions.oleRun(applicationimpl);
		return applicationimpl;
	}

}
