/*
 * Wraps a COM coclass with a fixed classId whose static helpers return a FileDocument interface
 * implemented by FileDocumentImpl. The interface can come from an existing object's queryInterface
 * or from creating and running a new instance. Copies are made through CoClass's copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.FileDocumentImpl;
import unnamed.XorStringDecoder;

public final class OutlookApplication extends CoClass {
  
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));
  public CLSID getCLSID() {
    return classId;
  }
  
  public OutlookApplication(OutlookApplication cloneable) {
    super(cloneable);
  }
  
  public OutlookApplication() {
  }
  
  public Object clone() {
    return new OutlookApplication(this);
  }
  
  /**
   * The empty FileDocumentImpl is populated by the given object's queryInterface for that IID. A
   * failed query surfaces as ComException.
   */
  public static FileDocument queryInterface(IUnknown unknown) throws ComException {
    FileDocumentImpl application = new FileDocumentImpl();
    unknown.queryInterface(application.getIID(), application);
    return application;
  }

  /**
   * Instantiates classId under clsCtx, then oleRun moves the object into its running state so the
   * returned interface is ready for calls.
   */
  public static FileDocument create(ClsCtx clsCtx) throws ComException {
    FileDocumentImpl application = new FileDocumentImpl(classId, clsCtx);
    OleFunctions.oleRun(application);
    return application;
  }
  
}
