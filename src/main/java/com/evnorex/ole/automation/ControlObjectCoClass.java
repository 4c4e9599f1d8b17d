package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ControlObjectImpl;
import unnamed.XorStringDecoder;

public final class ControlObjectCoClass extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(XorStringDecoder.decode(""));

    public static ControlObject wrapUnknown(IUnknown raw)
        throws ComException
    {
        ControlObjectImpl result = new ControlObjectImpl();
        raw.queryInterface(result.getIID(), result);
        return result;
    }

    /**
     * Creates a copy of this object.
     *
     * @return a copy of this object.
     */
    @Override
    public Object clone()
    {
        return new ControlObjectCoClass(this);
    }

    /**
     * Creates a <code>ControlObjectCoClass</code> instance basing on data of the specified object.
     *
     * @param object - object to retrieve the data from.
     */
    public ControlObjectCoClass(ControlObjectCoClass object)
    {
        super(object);
    }

    /**
     * Creates a <code>ControlObjectCoClass</code> instance.
     */
    public ControlObjectCoClass()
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

    public static ControlObject createInstance(ClsCtx dwClsContext)
        throws ComException
    {
        ControlObjectImpl spObject = new ControlObjectImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(spObject);
        return spObject;
    }


    public static ControlObject createControlObject(final ClsCtx classContext) throws ComException {
        ControlObjectImpl oleObject = new ControlObjectImpl(CLASS_ID, classContext);
        OleFunctions.oleRun(oleObject);
        return oleObject;
    }

    public static ControlObject wrapControlObject(IUnknown objectToWrap) throws ComException {
        ControlObjectImpl oleObject = new ControlObjectImpl();
        objectToWrap.queryInterface(oleObject.getIID(), oleObject);
        return oleObject;
    }
}
