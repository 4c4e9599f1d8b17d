/*
 * Builds or obtains COM objects through two pairs of static factories. createInstance and
 * wrapUnknown return a DocumentDispatch6 tied to clsid, while createLocal and fromUnknown return
 * an IApplicationDispatch backed by Format and classId. The creating factories build the object
 * from a CLSID and the caller's ClsCtx, then run OleFunctions.oleRun on it before returning it.
 * The wrapping factories query an existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.automation2;

import com.evnorex.ole.automation2.impl.Format;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.office.api.automation2.impl.DocumentDispatch6Impl;
import unnamed.XorStringDecoder;

public final class ApplicationCoClass extends CoClass {

	public static final CLSID clsid;

	static
	{
		// Runs once, at class initialization. If decoding or CLSID.create throws here, the class
		// fails to initialize and every later use raises NoClassDefFoundError.
		clsid = CLSID.create(XorStringDecoder.decode(""));
	}

	public ApplicationCoClass()
	{
	}

	public static DocumentDispatch6 createInstance(ClsCtx clsCtx) throws ComException
	{
		DocumentDispatch6Impl obj = new DocumentDispatch6Impl(clsid, clsCtx);
		OleFunctions.oleRun(obj);
		return obj;
	}

	public CLSID getCLSID()
	{
		return clsid;
	}

	public static DocumentDispatch6 wrapUnknown(IUnknown unknown) throws ComException {
		DocumentDispatch6Impl impl = new DocumentDispatch6Impl();
		IID iid = impl.getIID();
		// The impl supplies the IID and is also the target passed to queryInterface, so it must
		// exist before the call. Any ComException propagates to the caller.
		unknown.queryInterface(iid, impl);
		return  impl;
	}

	public ApplicationCoClass(ApplicationCoClass other)
	{
		super(other);
	}

	public Object clone()
	{
		return new ApplicationCoClass(this);
	}


    /**
     * A second CLSID, separate from clsid, initialized after the static block in textual order;
     * createLocal uses it.
     */
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    public static IApplicationDispatch createLocal(ClsCtx clsCtx) throws ComException {
        Format coComponent = new Format(classId, clsCtx);
        OleFunctions.oleRun(coComponent);
        return coComponent;
    }

    public static IApplicationDispatch fromUnknown(IUnknown unknown) throws ComException {
        Format axComponent = new Format();
        unknown.queryInterface(axComponent.getIID(), axComponent);
        return axComponent;
    }
}
