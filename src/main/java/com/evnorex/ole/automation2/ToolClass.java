/*
 * Gives two ways to get a ComObjectInterface backed by ComObjectInterfaceImpl: wrap adapts an
 * existing COM pointer, and create starts a new instance of the class named by classId. COM
 * failures surface as ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.office.ole.automation.dispatch.impl.ComObjectInterfaceImpl;
import unnamed.XorStringDecoder;

public final class ToolClass extends CoClass {

	/**
	 * Created once, when the class loads; getCLSID returns this field, so every instance reports
	 * the same id.
	 */
	@SuppressWarnings("hiding")
	public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

	public CLSID getCLSID() {
		return classId;
	}

	public ToolClass(ToolClass toolclass) {
		super(toolclass);
	}

	public ToolClass() {
	}

	public static ComObjectInterface wrap(IUnknown iunknown) throws ComException {
		ComObjectInterfaceImpl toolactiveximpl = new ComObjectInterfaceImpl();
		// queryInterface fills the new impl with the interface matching the impl's own IID, and
		// the same impl is returned.
		iunknown.queryInterface(toolactiveximpl.getIID(), toolactiveximpl);
		return toolactiveximpl;
	}

	public static ComObjectInterface create(ClsCtx classcontext) throws ComException {
		ComObjectInterfaceImpl toolactiveximpl = new ComObjectInterfaceImpl(classId, classcontext);
		// oleRun moves the created object into the running state before it is returned.
		OleFunctions.oleRun(toolactiveximpl);
		return toolactiveximpl;
	}

	public Object clone() {
		return new ToolClass(this);
	}

}
