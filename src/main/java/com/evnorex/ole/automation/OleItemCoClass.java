package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.OleItemImpl;
import unnamed.XorStringDecoder;

public final class OleItemCoClass extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public static OleItem wrapUnknown(IUnknown raw)
        throws ComException
    {
        OleItemImpl result = new OleItemImpl();
        raw.queryInterface(result.getIID(), result);
        return result;
    }

    /**
     * Creates a <code>OleItemCoClass</code> instance.
     */
    public OleItemCoClass()
    {
    }

    /**
     * Creates a <code>OleItemCoClass</code> instance basing on data of the specified object.
     *
     * @param object - object to retrieve the data from.
     */
    public OleItemCoClass(OleItemCoClass object)
    {
        super(object);
    }

    /**
     * Creates a copy of this object.
     *
     * @return a copy of this object.
     */
    @Override
    public Object clone()
    {
        return new OleItemCoClass(this);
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

    public static OleItem createInstance(ClsCtx dwClsContext)
        throws ComException
    {
        OleItemImpl spObject = new OleItemImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(spObject);
        return spObject;
    }
}
