/*
 * Wraps a COM coclass identified by the fixed classId and offers two static ways to obtain an
 * ApplicationSettings interface. The interface comes either from an existing COM object or from a
 * new instance. Both paths return an ApplicationSettingsImpl. The copy constructor and clone keep
 * CoClass's copying contract so the wrapper can be duplicated.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ApplicationSettingsImpl;
import unnamed.XorStringDecoder;

public final class ExplorerClass extends CoClass {
  
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));
  public CLSID getCLSID() {
    return classId;
  }
  
  public ExplorerClass(ExplorerClass cloneable) {
    super(cloneable);
  }
  
  public ExplorerClass() {
  }
  
  public Object clone() {
    return new ExplorerClass(this);
  }
  
  /**
   * Builds an empty ApplicationSettingsImpl and has the given object's queryInterface fill it for
   * that implementation's IID. Any ComException from the query reaches the caller.
   */
  public static ApplicationSettings queryInterface(IUnknown explorer) throws ComException {
    ApplicationSettingsImpl application = new ApplicationSettingsImpl();
    explorer.queryInterface(application.getIID(), application);
    return application;
  }

  /**
   * Creates the instance from classId in the requested context, then calls OleFunctions.oleRun so
   * the object is put into its running state before it is handed out.
   */
  public static ApplicationSettings create(ClsCtx clsCtx) throws ComException {
    ApplicationSettingsImpl application = new ApplicationSettingsImpl(classId, clsCtx);
    OleFunctions.oleRun(application);
    return application;
  }
  
}
