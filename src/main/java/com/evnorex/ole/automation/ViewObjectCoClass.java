package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ViewObjectImpl;
import unnamed.XorStringDecoder;

public final class ViewObjectCoClass extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    /**
     * Creates a <code>ViewObjectCoClass</code> instance.
     */
    public ViewObjectCoClass()
    {
    }

    /**
     * Creates a <code>ViewObjectCoClass</code> instance basing on data of the specified object.
     *
     * @param object - object to retrieve the data from.
     */
    public ViewObjectCoClass(ViewObjectCoClass object)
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

    public static ViewObject wrapUnknown(IUnknown raw)
        throws ComException
    {
        ViewObjectImpl result = new ViewObjectImpl();
        raw.queryInterface(result.getIID(), result);
        return result;
    }

    public static ViewObject createInstance(ClsCtx dwClsContext)
        throws ComException
    {
        ViewObjectImpl spObject = new ViewObjectImpl(CLASS_ID, dwClsContext);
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
        return new ViewObjectCoClass(this);
    }
}
