/*
 * Holds two CLSIDs and two factory pairs. createRunning and attach use clsid and return RangeImpl
 * wrappers as RangeDispatch4, while create and fromUnknown return ApplicationDispatch5Impl
 * wrappers as ApplicationDispatch5, and create uses the field named CLSID.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.interop.impl.ApplicationDispatch5Impl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class RangeCoClass extends CoClass
{
    public static final CLSID clsid;
    public static RangeDispatch4 createRunning(final ClsCtx clsctx) throws ComException {
        final com.evnorex.ole.automation2.impl.RangeImpl com = new com.evnorex.ole.automation2.impl.RangeImpl(RangeCoClass.clsid, clsctx);
        OleFunctions.oleRun(com);
        return com;
    }
    
    public CLSID getCLSID() {
        return RangeCoClass.clsid;
    }
    
    public RangeCoClass() {
    }
    
    public RangeCoClass(final RangeCoClass src) {
        super(src);
    }
    
    @Override
    public Object clone() {
        return new RangeCoClass(this);
    }
    
    public static RangeDispatch4 attach(final IUnknown src) throws ComException {
        final com.evnorex.ole.automation2.impl.RangeImpl com = new com.evnorex.ole.automation2.impl.RangeImpl();
        src.queryInterface(com.getIID(), com);
        return com;
    }
    

	/**
	 * This field's name hides the CLSID type inside the class body, so its declaration needs the
	 * full type name, and every later bare CLSID here means this field.
	 */
	public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.XorStringDecoder.decode(""));

    static {
        // CLSID here resolves to the field above, already set because it is declared earlier;
        // create is static, so this call builds the value for clsid.
        clsid = CLSID.create(XorStringDecoder.decode(""));
    }

	/**
	 * Binds the ApplicationDispatch5 interface that unknown exposes into a fresh, unbound wrapper.
	 */
	public static ApplicationDispatch5 fromUnknown(IUnknown unknown)
			throws ComException {
		ApplicationDispatch5Impl i = new ApplicationDispatch5Impl();
		unknown.queryInterface(i.getIID(), i);
		return i;
	}

	public static ApplicationDispatch5 create(ClsCtx clsctx)
			throws ComException {
		// Uses the CLSID field, not clsid, and OleRun then puts the new object in the running
		// state.
		ApplicationDispatch5Impl i = new ApplicationDispatch5Impl(CLSID, clsctx);
		OleFunctions.oleRun(i);
		return i;
	}
}
