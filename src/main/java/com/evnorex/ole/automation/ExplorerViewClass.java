/*
 * Wraps a COM coclass with a fixed classId and returns ExplorerViewDispatch interfaces backed by
 * ExplorerViewDispatchImpl. The interface can come from querying an existing object or from
 * creating and running a new one. clone and the copy constructor delegate to CoClass so copies
 * keep the same class identity.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ExplorerViewDispatchImpl;
import unnamed.XorStringDecoder;

public final class ExplorerViewClass extends CoClass {
  
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));
  public CLSID getCLSID() {
    return classId;
  }
  
  public ExplorerViewClass(ExplorerViewClass cloneable) {
    super(cloneable);
  }
  
  public ExplorerViewClass() {
  }
  
  public Object clone() {
    return new ExplorerViewClass(this);
  }
  
  /**
   * Fills a fresh ExplorerViewDispatchImpl by asking the given object for that implementation's
   * IID. A ComException from the query propagates instead of returning a half-set wrapper.
   */
  public static ExplorerViewDispatch queryInterface(IUnknown view) throws ComException {
    ExplorerViewDispatchImpl application = new ExplorerViewDispatchImpl();
    view.queryInterface(application.getIID(), application);
    return application;
  }

  /**
   * Instantiates from classId under clsCtx and runs the object with oleRun before returning it, so
   * callers get an object already in its running state.
   */
  public static ExplorerViewDispatch create(ClsCtx clsCtx) throws ComException {
    ExplorerViewDispatchImpl application = new ExplorerViewDispatchImpl(classId, clsCtx);
    OleFunctions.oleRun(application);
    return application;
  }
  
}
