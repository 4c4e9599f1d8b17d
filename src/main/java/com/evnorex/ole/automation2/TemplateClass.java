package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.client.windows.ole.automation2.impl.TemplateClassImpl;

/**
 * The JNIWrapper wrapper for an ActiveX co-class.
 *
 */
public final class TemplateClass extends CoClass
{

	/*
	 * Automation class CLSID information 
	 */
    public static final CLSID CLSID_TEMPLATE = CLSID.create(unnamed.XorStringDecoder.decode(""));

	public TemplateClass(TemplateClass from) {
		super(from);
	}

    public TemplateClass() {
    }

	public CLSID getCLSID() {
		return CLSID_TEMPLATE;
	}

	public static Folder2 create(ClsCtx context) throws ComException
	{
		Folder2 object = new TemplateClassImpl(CLSID_TEMPLATE, context);
		OleFunctions.oleRun(object);
		return object;
	}

	public static Folder2 fromUnknown(IUnknown unknownObject) throws ComException
	{
		Folder2 object = 
				new TemplateClassImpl();
		unknownObject.queryInterface(object.getIID(), object);
		return object;
	}
	
	@Override
	public Object clone() {
		return new TemplateClass(this);
	}

}
