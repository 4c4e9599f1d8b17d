package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.MenuObjectImpl;
import unnamed.XorStringDecoder;

public final class MenuObjectCoClass extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public static MenuObject wrapUnknown(IUnknown raw)
        throws ComException
    {
        MenuObjectImpl result = new MenuObjectImpl();
        raw.queryInterface(result.getIID(), result);
        return result;
    }

    /**
     * Creates a <code>MenuObjectCoClass</code> instance.
     */
    public MenuObjectCoClass()
    {
    }

    /**
     * Creates a <code>MenuObjectCoClass</code> instance basing on data of the specified object.
     *
     * @param object - object to retrieve the data from.
     */
    public MenuObjectCoClass(MenuObjectCoClass object)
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
        return new MenuObjectCoClass(this);
    }

    public static MenuObject createInstance(ClsCtx dwClsContext)
        throws ComException
    {
        MenuObjectImpl spObject = new MenuObjectImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(spObject);
        return spObject;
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
}
