package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.ole.automation.types.impl.ComponentObject;
import unnamed.XorStringDecoder;

public final class ComponentCoClass extends CoClass {
	public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

	public CLSID getCLSID() {
		return classId;
	}

	/**
	 * Creates the object representing the class and runs the associated
	 * server through {@code OleFunctions.oleRun()}.
	 *
	 * @param context The execution context of newly created object.
	 * @return the object representing the class.
	 * @see com.jniwrapper.win32.ole.OleFunctions#oleRun(com.jniwrapper.win32.com.IUnknown)
	 *
	 * @throws com.jniwrapper.win32.com.ComException
	 *                          if the object cannot be created.
	 */
	public static ComponentObject createRunning(ClsCtx context) throws ComException {
		ComponentObject coreObject = new ComponentObject(classId, context);
		OleFunctions.oleRun(coreObject);
		return coreObject;
	}

	public ComponentCoClass(ComponentCoClass componentCoClass) {
		super(componentCoClass);
	}

	@Override
	public Object clone() {
		return new ComponentCoClass(this);
	}

	public ComponentCoClass() {
	}

	/**
	 * Creates an instance of ComponentObject with the specified IUnknown.
	 * <p/>
	 * <p>The obtained object can be used to invoke the interface methods.</p>
	 *
	 * @param iUnknown the unknown object to query the ComponentObject interface from.
	 * @return the object that implements the ComponentObject interface
	 * @throws ComException if the object does not implement
	 *                      the specified interface.
	 */
	public static ComponentObject query(IUnknown iUnknown) throws ComException {
		ComponentObject component = new ComponentObject();
		iUnknown.queryInterface(component.getIID(), component);
		return component;
	}
}
