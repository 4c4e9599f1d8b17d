/*
 * Supplies DateTimeApi proxies for one coclass through DateTimeApiImpl. wrapUnknown attaches a
 * proxy to an object reached through the caller's IUnknown. createInstance creates a new object
 * under the CLSID constant and switches it to the running state. Both return the interface type.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.windows.ole.automation.typelib.impl.DateTimeApiImpl;
import unnamed.XorStringDecoder;

public final class ShapeCoClass3
  extends CoClass
{
  // the type is qualified because the field name hides it here
  public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(XorStringDecoder.decode(""));
  
  public ShapeCoClass3()
  {
  }
  
  public ShapeCoClass3(ShapeCoClass3 original)
  {
    super(original);
  }
  
  public static DateTimeApi wrapUnknown(IUnknown iUnknown)
    throws ComException
  {
    DateTimeApiImpl pointer = new DateTimeApiImpl();
    // The empty proxy becomes attached only when this query fills it with the pointer for its IID.
    iUnknown.queryInterface(pointer.getIID(), pointer);
    return pointer;
  }
  
  public static DateTimeApi createInstance(ClsCtx clsctx)
    throws ComException
  {
    DateTimeApiImpl pointer = new DateTimeApiImpl(CLSID, clsctx);
    // Must follow the constructor, since oleRun operates on the object the constructor created.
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
    return new ShapeCoClass3(this);
  }
}
