/*
 * Binds a JNIWrapper CoClass to CLASS_ID and returns ShapeObject wrappers backed by
 * ShapeObjectImpl. Each is either created and run in a given class context or gained from an
 * existing IUnknown via queryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ShapeObjectImpl;
import unnamed.XorStringDecoder;

public final class ShapeObjectCoClass extends CoClass{
	
	public ShapeObjectCoClass() {
		super();
	}

	public ShapeObjectCoClass(ShapeObjectCoClass source) {
		super(source);
	}

	public Object clone() {
		return new ShapeObjectCoClass(this);
	}

	public CLSID getCLSID() {
		return CLASS_ID;
	}
	
	public static ShapeObject createShapeObject(final ClsCtx ctx) throws ComException {
		final ShapeObjectImpl oleObject = new ShapeObjectImpl(CLASS_ID, ctx);
		// OleRun brings the new object into the running state first.
		OleFunctions.oleRun(oleObject);
		return oleObject;
	}

	public static ShapeObject wrapShapeObject(final IUnknown obj) throws ComException {
		ShapeObjectImpl oleObject = new ShapeObjectImpl();
		obj.queryInterface(oleObject.getIID(), oleObject);
		return oleObject;
	}

	/**
	 * Set at class initialization even though it is written last, so the factories above already
	 * see it.
	 */
	public static final CLSID CLASS_ID = 
		CLSID.create(XorStringDecoder.decode(""));
}
