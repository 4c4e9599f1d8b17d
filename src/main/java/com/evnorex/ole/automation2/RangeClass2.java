package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.client.windows.ole.automation2.impl.RangeClass2Impl;

/**
 * The JNIWrapper wrapper for an ActiveX co-class.
 *
 */
public final class RangeClass2 extends CoClass
{

	/*
	 * Automation class CLSID information 
	 */
    public static final CLSID CLSID_RANGE = CLSID.create(unnamed.XorStringDecoder.decode(""));

	public RangeClass2(RangeClass2 from) {
		super(from);
	}

    public RangeClass2() {
    }

	public CLSID getCLSID() {
		return CLSID_RANGE;
	}

	public static SelectionDispatch create(ClsCtx context) throws ComException
	{
		SelectionDispatch object = new RangeClass2Impl(CLSID_RANGE, context);
		OleFunctions.oleRun(object);
		return object;
	}

	public static SelectionDispatch fromUnknown(IUnknown unknownObject) throws ComException
	{
		SelectionDispatch object = 
				new RangeClass2Impl();
		unknownObject.queryInterface(object.getIID(), object);
		return object;
	}
	
	@Override
	public Object clone() {
		return new RangeClass2(this);
	}

}
