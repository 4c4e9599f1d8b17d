/*
 * Gives out ItemDispatch3 proxies, each an ItemDispatch3Impl, for one coclass. wrapUnknown binds a
 * proxy to an object the caller already holds. createInstance has COM create a new object from the
 * shared CLSID in the given class context, then runs it. getCLSID reports the same CLSID to the
 * CoClass base.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.windows.ole.automation.typelib.impl.ItemDispatch3Impl;
import unnamed.XorStringDecoder;

public final class WorkbookCoClass
  extends CoClass
{
  // the type is qualified because the field name hides it here
  public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(XorStringDecoder.decode(""));
  
  public WorkbookCoClass()
  {
  }
  
  public WorkbookCoClass(WorkbookCoClass original)
  {
    super(original);
  }
  
  public static ItemDispatch3 wrapUnknown(IUnknown iUnknown)
    throws ComException
  {
    ItemDispatch3Impl pointer = new ItemDispatch3Impl();
    // The proxy is empty until queryInterface fills it with the pointer for its own IID.
    iUnknown.queryInterface(pointer.getIID(), pointer);
    return pointer;
  }
  
  public static ItemDispatch3 createInstance(ClsCtx clsctx)
    throws ComException
  {
    ItemDispatch3Impl pointer = new ItemDispatch3Impl(CLSID, clsctx);
    // Placed after construction, since oleRun can only act on the object the constructor created.
    OleFunctions.oleRun(pointer);
    return pointer;
  }
  
  public CLSID getCLSID()
  {
    return CLSID;
  }
  
  @Override
  public Object clone()
  {
    // Copies through the copy constructor, which passes the original to the CoClass base.
    return new WorkbookCoClass(this);
  }
}
