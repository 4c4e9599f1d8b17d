/*
 * Provides two ways to obtain an AutomationObject through AutomationObjectImpl. create(ClsCtx)
 * creates a new COM instance from classId in the given context and puts it into the running state.
 * create(IUnknown) wraps an object that already exists by querying it for the implementation's
 * interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.office.ole.automation.api.impl.AutomationObjectImpl;
import unnamed.XorStringDecoder;

public final class AutomationObjectCoClass extends CoClass
{
  /**
   * Class identifier shared by every instance and used by create(ClsCtx) to create the object; it
   * is built from a decoded string when the class loads.
   */
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

  public AutomationObjectCoClass()
  {
  }

  public static AutomationObject create(IUnknown unknown)
    throws ComException
  {
    AutomationObjectImpl comObject = new AutomationObjectImpl();
    // Fills comObject with the interface pointer for its IID; an object that does not support that
    // interface makes this call throw ComException.
    unknown.queryInterface(comObject.getIID(), comObject);
    return comObject;
  }

  public static AutomationObject create(ClsCtx clsCtx)
    throws ComException
  {
    AutomationObjectImpl comObject = new AutomationObjectImpl(classId, clsCtx);
    // Puts the newly created object into the running state before it is handed back.
    OleFunctions.oleRun(comObject);
    return comObject;
  }

  @Override
  public Object clone()
  {
    // Copies this instance through the copy constructor below.
    return new AutomationObjectCoClass(this);
  }

  public CLSID getCLSID()
  {
    return classId;
  }

  public AutomationObjectCoClass(AutomationObjectCoClass automationObjectCoClass)
  {
    super(automationObjectCoClass);
  }
}
