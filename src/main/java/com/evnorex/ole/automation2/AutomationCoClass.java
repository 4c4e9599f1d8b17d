package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.ole.automation.types.impl.AutomationObject;
import unnamed.XorStringDecoder;

public final class AutomationCoClass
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
     * @param ctx The execution context of newly created object.
     * @return the object representing the class.
     * @throws com.jniwrapper.win32.com.ComException
     *                          if the object cannot be created.
     * @see com.jniwrapper.win32.ole.OleFunctions#oleRun(com.jniwrapper.win32.com.IUnknown)
     */
    public static AutomationObject createRunning(ClsCtx ctx) throws ComException
    {
        AutomationObject automationObject = new AutomationObject(classId, ctx);
        OleFunctions.oleRun(automationObject);
        return automationObject;
    }

    public AutomationCoClass(AutomationCoClass automationCoClass)
    {
        super(automationCoClass);
    }

    @Override
    public Object clone()
    {
        return new AutomationCoClass(this);
    }

    public AutomationCoClass()
    {
    }

    /**
     * Creates an instance of AutomationObject with the specified IUnknown.
     * <p>The obtained object can be used to invoke the interface methods.</p>
     *
     * @param iUnknown the unknown object to query the AutomationObject interface from.
     * @return the object that implements the AutomationObject interface
     * @throws ComException if the object does not implement
     *                      the specified interface.
     */
    public static AutomationObject query(IUnknown iUnknown) throws ComException
    {
        AutomationObject automationObject = new AutomationObject();
        iUnknown.queryInterface(automationObject.getIID(), automationObject);
        return automationObject;
    }
}
