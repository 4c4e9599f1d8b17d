package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.client.windows.ole.automation2.impl.DocumentClass3Impl;

/**
 * The JNIWrapper wrapper for an ActiveX co-class.
 *
 */
public final class DocumentClass3 extends CoClass
{

	/*
	 * Automation class CLSID information 
	 */
    public static final CLSID CLSID_DOCUMENT = CLSID.create(unnamed.XorStringDecoder.decode(""));

	public DocumentClass3(DocumentClass3 from) {
		super(from);
	}

    public DocumentClass3() {
    }

	public CLSID getCLSID() {
		return CLSID_DOCUMENT;
	}

	public static DocumentInterface create(ClsCtx context) throws ComException
	{
		DocumentInterface object = new DocumentClass3Impl(CLSID_DOCUMENT, context);
		OleFunctions.oleRun(object);
		return object;
	}

	public static DocumentInterface fromUnknown(IUnknown unknownObject) throws ComException
	{
		DocumentInterface object = 
				new DocumentClass3Impl();
		unknownObject.queryInterface(object.getIID(), object);
		return object;
	}
	
	@Override
	public Object clone() {
		return new DocumentClass3(this);
	}

}
