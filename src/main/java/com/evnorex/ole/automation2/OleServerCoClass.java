package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.ole.automation.types.impl.OleServerObject;
import unnamed.XorStringDecoder;

public final class OleServerCoClass
    extends CoClass
{
    public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

    public CLSID getCLSID()
    {
        return classId;
    }

    /**
     * Creates the object representing the class and runs the associated
     * server through {@code OleFunctions.oleRun()}.
     *
     * @param context The execution context of newly created object.
     * @return the object representing the class.
     * @throws com.jniwrapper.win32.com.ComException
     *                          if the object cannot be created.
     * @see com.jniwrapper.win32.ole.OleFunctions#oleRun(com.jniwrapper.win32.com.IUnknown)
     */
    public static OleServerObject createRunning(ClsCtx context) throws ComException
    {
        OleServerObject coreObject = new OleServerObject(classId, context);
        OleFunctions.oleRun(coreObject);
        return coreObject;
    }

    public OleServerCoClass(OleServerCoClass oleServerCoClass)
    {
        super(oleServerCoClass);
    }

    @Override
    public Object clone()
    {
        return new OleServerCoClass(this);
    }

    public OleServerCoClass()
    {
    }

    /**
     * Creates an instance of OleServerObject with the specified IUnknown.
     * <p>The obtained object can be used to invoke the interface methods.</p>
     *
     * @param iUnknown the unknown object to query the OleServerObject interface from.
     * @return the object that implements the OleServerObject interface
     * @throws ComException if the object does not implement
     *                      the specified interface.
     */
    public static OleServerObject query(IUnknown iUnknown) throws ComException
    {
        OleServerObject serverObject = new OleServerObject();
        iUnknown.queryInterface(serverObject.getIID(), serverObject);
        return serverObject;
    }
}
