package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.client.windows.ole.automation2.impl.ApplicationClass6Impl;

/**
 * The JNIWrapper wrapper for an ActiveX co-class.
 *
 */
public final class ApplicationClass6 extends CoClass
{

	/*
	 * Automation class CLSID information 
	 */
    public static final CLSID CLSID_APPLICATION = CLSID.create(unnamed.XorStringDecoder.decode(""));

	public ApplicationClass6(ApplicationClass6 from) {
		super(from);
	}

    public ApplicationClass6() {
    }

	public CLSID getCLSID() {
		return CLSID_APPLICATION;
	}

	public static ApplicationDispatch7 create(ClsCtx context) throws ComException
	{
		ApplicationDispatch7 object = new ApplicationClass6Impl(CLSID_APPLICATION, context);
		OleFunctions.oleRun(object);
		return object;
	}

	public static ApplicationDispatch7 fromUnknown(IUnknown unknownObject) throws ComException
	{
		ApplicationDispatch7 object = 
				new ApplicationClass6Impl();
		unknownObject.queryInterface(object.getIID(), object);
		return object;
	}
	
	@Override
	public Object clone() {
		return new ApplicationClass6(this);
	}

}
