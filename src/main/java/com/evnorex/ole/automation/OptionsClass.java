/*
 * Wraps a COM coclass with a fixed classId and hands out AppSettingsApi interfaces backed by
 * AppSettingsApiImpl. Callers can query an existing object or create and run a new instance. clone
 * and the copy constructor defer to CoClass.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.AppSettingsApiImpl;
import unnamed.XorStringDecoder;

public final class OptionsClass extends CoClass {
  
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));
  public CLSID getCLSID() {
    return classId;
  }
  
  public OptionsClass(OptionsClass cloneable) {
    super(cloneable);
  }
  
  public OptionsClass() {
  }
  
  public Object clone() {
    return new OptionsClass(this);
  }
  
  /**
   * Lets the given object's queryInterface fill an empty AppSettingsApiImpl for that
   * implementation's IID. ComException from the query propagates.
   */
  public static AppSettingsApi queryInterface(IUnknown options) throws ComException {
    AppSettingsApiImpl application = new AppSettingsApiImpl();
    options.queryInterface(application.getIID(), application);
    return application;
  }

  /**
   * Creates the instance from classId in the requested context and runs it with oleRun before
   * returning.
   */
  public static AppSettingsApi create(ClsCtx clsCtx) throws ComException {
    AppSettingsApiImpl application = new AppSettingsApiImpl(classId, clsCtx);
    OleFunctions.oleRun(application);
    return application;
  }
  
}
