/*
 * Two ways of getting a ShapeRange2 proxy for this coclass: wrap an IUnknown the caller already
 * holds, or create a new object under the CLSID constant and run it. Both build a ShapeRange2Impl
 * and return it as the interface type.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.windows.ole.automation.typelib.impl.ShapeRange2Impl;
import unnamed.XorStringDecoder;

public final class FontCoClass
  extends CoClass
{
  // the type is qualified because the field name hides it here
  public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(XorStringDecoder.decode(""));
  
  public FontCoClass()
  {
  }
  
  public FontCoClass(FontCoClass original)
  {
    super(original);
  }
  
  public static ShapeRange2 wrapUnknown(IUnknown iUnknown)
    throws ComException
  {
    ShapeRange2Impl pointer = new ShapeRange2Impl();
    // The proxy starts empty; querying with its own IID is what attaches it to the object behind
    // iUnknown.
    iUnknown.queryInterface(pointer.getIID(), pointer);
    return pointer;
  }
  
  public static ShapeRange2 createInstance(ClsCtx clsctx)
    throws ComException
  {
    ShapeRange2Impl pointer = new ShapeRange2Impl(CLSID, clsctx);
    // oleRun is called after construction because it acts on the object just created.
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
    return new FontCoClass(this);
  }
}
