package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.client.windows.ole.automation2.impl.ParagraphClassImpl;

/**
 * The JNIWrapper wrapper for an ActiveX co-class.
 *
 */
public final class ParagraphClass extends CoClass
{

	/*
	 * Automation class CLSID information 
	 */
    public static final CLSID CLSID_PARAGRAPH = CLSID.create(unnamed.XorStringDecoder.decode(""));

	public ParagraphClass(ParagraphClass from) {
		super(from);
	}

    public ParagraphClass() {
    }

	public CLSID getCLSID() {
		return CLSID_PARAGRAPH;
	}

	public static EventDispatch create(ClsCtx context) throws ComException
	{
		EventDispatch object = new ParagraphClassImpl(CLSID_PARAGRAPH, context);
		OleFunctions.oleRun(object);
		return object;
	}

	public static EventDispatch fromUnknown(IUnknown unknownObject) throws ComException
	{
		EventDispatch object = 
				new ParagraphClassImpl();
		unknownObject.queryInterface(object.getIID(), object);
		return object;
	}
	
	@Override
	public Object clone() {
		return new ParagraphClass(this);
	}

}
