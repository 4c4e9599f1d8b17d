/*
 * Wraps a COM coclass with a fixed classId and produces QueryDispatch interfaces implemented by
 * QueryDispatchImpl. Callers can query an existing object or create and run a new instance. Copies
 * rely on CoClass's copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.QueryDispatchImpl;
import unnamed.XorStringDecoder;

public final class SearchClass extends CoClass {
  
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));
  public CLSID getCLSID() {
    return classId;
  }
  
  public SearchClass(SearchClass cloneable) {
    super(cloneable);
  }
  
  public SearchClass() {
  }
  
  public Object clone() {
    return new SearchClass(this);
  }
  
  /**
   * Fills an empty QueryDispatchImpl through the given object's queryInterface for that IID. A
   * ComException from the query reaches the caller.
   */
  public static QueryDispatch queryInterface(IUnknown application) throws ComException {
    QueryDispatchImpl search = new QueryDispatchImpl();
    application.queryInterface(search.getIID(), search);
    return search;
  }

  /**
   * Creates the instance from classId under clsCtx and runs it with oleRun before returning it.
   */
  public static QueryDispatch create(ClsCtx clsCtx) throws ComException {
    QueryDispatchImpl search = new QueryDispatchImpl(classId, clsCtx);
    OleFunctions.oleRun(search);
    return search;
  }
  
}
