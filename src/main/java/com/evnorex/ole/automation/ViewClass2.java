/*
 * Wraps a COM coclass with a fixed classId whose static helpers return ViewDispatch from another
 * package, backed by ViewDispatchImpl. The interface can be obtained by querying an existing
 * object or by creating and running a new instance. clone and the copy constructor keep CoClass's
 * copying behaviour.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.ViewDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ViewDispatchImpl;
import unnamed.XorStringDecoder;

public final class ViewClass2 extends CoClass {
  
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));
  public CLSID getCLSID() {
    return classId;
  }
  
  public ViewClass2(ViewClass2 cloneable) {
    super(cloneable);
  }
  
  public ViewClass2() {
  }
  
  public Object clone() {
    return new ViewClass2(this);
  }
  
  /**
   * Starts from an empty ViewDispatchImpl and lets queryInterface on the given object populate it
   * for that IID. Failures propagate as ComException.
   */
  public static ViewDispatch queryInterface(IUnknown view) throws ComException {
    ViewDispatchImpl application = new ViewDispatchImpl();
    view.queryInterface(application.getIID(), application);
    return application;
  }

  /**
   * Creates a new instance of classId in the given context and runs it via oleRun so the object is
   * active when returned.
   */
  public static ViewDispatch create(ClsCtx clsCtx) throws ComException {
    ViewDispatchImpl application = new ViewDispatchImpl(classId, clsCtx);
    OleFunctions.oleRun(application);
    return application;
  }
  
}
