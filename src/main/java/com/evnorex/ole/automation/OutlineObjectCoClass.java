package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.OutlineObjectImpl;
import unnamed.XorStringDecoder;

public final class OutlineObjectCoClass extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    /**
     * Creates a <code>OutlineObjectCoClass</code> instance.
     */
    public OutlineObjectCoClass()
    {
    }

    /**
     * Creates a <code>OutlineObjectCoClass</code> instance basing on data of the specified object.
     *
     * @param object - object to retrieve the data from.
     */
    public OutlineObjectCoClass(OutlineObjectCoClass object)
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

    public static OutlineObject wrapUnknown(IUnknown raw)
        throws ComException
    {
        OutlineObjectImpl result = new OutlineObjectImpl();
        raw.queryInterface(result.getIID(), result);
        return result;
    }

    public static OutlineObject createInstance(ClsCtx dwClsContext)
        throws ComException
    {
        OutlineObjectImpl spObject = new OutlineObjectImpl(CLASS_ID, dwClsContext);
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
        return new OutlineObjectCoClass(this);
    }
}
