package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.TextBodyImpl;
import unnamed.XorStringDecoder;

public final class TextBodyCoClass extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public static TextBody wrapUnknown(IUnknown raw)
        throws ComException
    {
        TextBodyImpl result = new TextBodyImpl();
        raw.queryInterface(result.getIID(), result);
        return result;
    }

    /**
     * Creates a <code>TextBodyCoClass</code> instance.
     */
    public TextBodyCoClass()
    {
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

    public static TextBody createInstance(ClsCtx dwClsContext)
        throws ComException
    {
        TextBodyImpl spObject = new TextBodyImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(spObject);
        return spObject;
    }

    /**
     * Creates a <code>TextBodyCoClass</code> instance basing on data of the specified object.
     *
     * @param object - object to retrieve the data from.
     */
    public TextBodyCoClass(TextBodyCoClass object)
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
        return new TextBodyCoClass(this);
    }
}
