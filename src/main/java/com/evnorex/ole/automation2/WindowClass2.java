package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.client.windows.ole.automation2.impl.WindowClass2Impl;

/**
 * The JNIWrapper wrapper for an ActiveX co-class.
 *
 */
public final class WindowClass2 extends CoClass
{

	/*
	 * Automation class CLSID information 
	 */
    public static final CLSID CLSID_WINDOW = CLSID.create(unnamed.XorStringDecoder.decode(""));

	public WindowClass2(WindowClass2 from) {
		super(from);
	}

    public WindowClass2() {
    }

	public CLSID getCLSID() {
		return CLSID_WINDOW;
	}

	public static Cell create(ClsCtx context) throws ComException
	{
		Cell object = new WindowClass2Impl(CLSID_WINDOW, context);
		OleFunctions.oleRun(object);
		return object;
	}

	public static Cell fromUnknown(IUnknown unknownObject) throws ComException
	{
		Cell object = 
				new WindowClass2Impl();
		unknownObject.queryInterface(object.getIID(), object);
		return object;
	}
	
	@Override
	public Object clone() {
		return new WindowClass2(this);
	}

}
