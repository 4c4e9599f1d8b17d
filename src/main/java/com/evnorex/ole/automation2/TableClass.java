package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.client.windows.ole.automation2.impl.TableClassImpl;

/**
 * The JNIWrapper wrapper for an ActiveX co-class.
 *
 */
public final class TableClass extends CoClass
{

	/*
	 * Automation class CLSID information 
	 */
    public static final CLSID CLSID_TABLE = CLSID.create(unnamed.XorStringDecoder.decode(""));

	public TableClass(TableClass from) {
		super(from);
	}

    public TableClass() {
    }

	public CLSID getCLSID() {
		return CLSID_TABLE;
	}

	public static DocumentDispatch4 create(ClsCtx context) throws ComException
	{
		DocumentDispatch4 object = new TableClassImpl(CLSID_TABLE, context);
		OleFunctions.oleRun(object);
		return object;
	}

	public static DocumentDispatch4 fromUnknown(IUnknown unknownObject) throws ComException
	{
		DocumentDispatch4 object = 
				new TableClassImpl();
		unknownObject.queryInterface(object.getIID(), object);
		return object;
	}
	
	@Override
	public Object clone() {
		return new TableClass(this);
	}

}
