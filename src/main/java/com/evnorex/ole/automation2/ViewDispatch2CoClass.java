/*
 * Supplies ViewDispatch2 objects backed by ViewDispatch2Impl. create(IUnknown) wraps an existing
 * COM object by querying it for the implementation's IID. create(ClsCtx) creates a new instance
 * for classId in the given context and runs it before returning it. getCLSID, clone and the copy
 * constructor complete the CoClass contract.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.office.ole.automation.api.impl.ViewDispatch2Impl;
import unnamed.XorStringDecoder;

public final class ViewDispatch2CoClass extends CoClass
{
  /**
   * Class identifier for new views, decoded when the class loads.
   */
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

  public ViewDispatch2CoClass()
  {
  }

  public static ViewDispatch2 create(IUnknown unknown) throws ComException
  {
    ViewDispatch2Impl view2 = new ViewDispatch2Impl();
    // Throws ComException if the object does not support the view interface.
    unknown.queryInterface(view2.getIID(), view2);
    return view2;
  }

  @Override
  public Object clone()
  {
    // Copies through the copy constructor.
    return new ViewDispatch2CoClass(this);
  }

  public CLSID getCLSID()
  {
    return classId;
  }

  public ViewDispatch2CoClass(ViewDispatch2CoClass viewDispatch2CoClass)
  {
    super(viewDispatch2CoClass);
  }

  public static ViewDispatch2 create(ClsCtx clsCtx) throws ComException
  {
    ViewDispatch2Impl view2 = new ViewDispatch2Impl(classId, clsCtx);
    // Puts the created view into the running state before returning it.
    OleFunctions.oleRun(view2);
    return view2;
  }
}
