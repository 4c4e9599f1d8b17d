package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.RangeObjectImpl;
import unnamed.XorStringDecoder;

public final class RangeObjectCoClass extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    /**
     * Creates a <code>RangeObjectCoClass</code> instance.
     */
    public RangeObjectCoClass()
    {
    }

    /**
     * Creates a <code>RangeObjectCoClass</code> instance basing on data of the specified object.
     *
     * @param object - object to retrieve the data from.
     */
    public RangeObjectCoClass(RangeObjectCoClass object)
    {
        super(object);
    }

    /**
     * Returns CLSID of this COM class.
     *
     * @return CLSID of this COM class.
     */
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public static RangeObject wrapUnknown(IUnknown raw)
        throws ComException
    {
        RangeObjectImpl result = new RangeObjectImpl();
        raw.queryInterface(result.getIID(), result);
        return result;
    }

    public static RangeObject createInstance(ClsCtx dwClsContext)
        throws ComException
    {
        RangeObjectImpl spObject = new RangeObjectImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(spObject);
        return spObject;
    }

    /**
     * Creates a copy of this object.
     *
     * @return a copy of this object.
     */
    @Override
    public Object clone()
    {
        return new RangeObjectCoClass(this);
    }
}
