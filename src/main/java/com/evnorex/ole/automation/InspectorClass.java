/*
 * Wraps a COM coclass with a fixed classId and returns ItemAccessor interfaces implemented by
 * ItemAccessorImpl. The interface can come from an existing object or from a newly created and run
 * one. clone builds a copy through the CoClass copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ItemAccessorImpl;
import unnamed.XorStringDecoder;

public final class InspectorClass extends CoClass {
  
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));
  public CLSID getCLSID() {
    return classId;
  }
  
  public InspectorClass(InspectorClass cloneable) {
    super(cloneable);
  }
  
  public InspectorClass() {
  }
  
  public Object clone() {
    return new InspectorClass(this);
  }
  
  /**
   * Queries the supplied object for ItemAccessorImpl's IID, letting the call populate the empty
   * wrapper. Failures surface as ComException.
   */
  public static ItemAccessor queryInterface(IUnknown inspector) throws ComException {
    ItemAccessorImpl application = new ItemAccessorImpl();
    inspector.queryInterface(application.getIID(), application);
    return application;
  }

  /**
   * Creates the instance from classId in the given context and passes it through oleRun so it is
   * running when returned.
   */
  public static ItemAccessor create(ClsCtx clsCtx) throws ComException {
    ItemAccessorImpl application = new ItemAccessorImpl(classId, clsCtx);
    OleFunctions.oleRun(application);
    return application;
  }
  
}
