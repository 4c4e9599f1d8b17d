package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.office.interop.impl.PrinterDispatchImpl;

public final class PrinterClass
  extends CoClass
{
    /**
     * CLSID of this CoClass.
     */
    public static final CLSID clsid = CLSID.create(unnamed.XorStringDecoder.decode(""));

    public PrinterClass(PrinterClass reference)
    {
        super(reference);
    }

    @Override
    public Object clone()
    {
        return new PrinterClass(this);
    }

    public static PrinterDispatch create(ClsCtx clsContext)
        throws ComException
    {
        PrinterDispatchImpl o = new PrinterDispatchImpl(clsid, clsContext);
        OleFunctions.oleRun(o);
        return o;
    }

    public CLSID getCLSID()
    {
        return clsid;
    }

    public static PrinterDispatch fromUnknown(IUnknown unknown)
        throws ComException
    {
        PrinterDispatchImpl o = new PrinterDispatchImpl();
        unknown.queryInterface(o.getIID(), o);
        return o;
    }

    public PrinterClass()
    {
    }
}
