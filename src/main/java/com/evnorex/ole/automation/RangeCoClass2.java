/*
 * Hands out RangeItem proxies backed by RangeItemImpl. wrapUnknown queries an existing IUnknown
 * for the proxy's interface. createInstance creates a new object from the shared CLSID in the
 * requested class context and then starts it running with oleRun.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.windows.ole.automation.typelib.impl.RangeItemImpl;
import unnamed.XorStringDecoder;

public final class RangeCoClass2
  extends CoClass
{
  // the type is qualified because the field name hides it here
  public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(XorStringDecoder.decode(""));
  
  public RangeCoClass2()
  {
  }
  
  public RangeCoClass2(RangeCoClass2 original)
  {
    super(original);
  }
  
  public static RangeItem wrapUnknown(IUnknown iUnknown)
    throws ComException
  {
    RangeItemImpl pointer = new RangeItemImpl();
    // Fills the freshly made, still unattached proxy with the interface pointer matching its IID.
    iUnknown.queryInterface(pointer.getIID(), pointer);
    return pointer;
  }
  
  public static RangeItem createInstance(ClsCtx clsctx)
    throws ComException
  {
    RangeItemImpl pointer = new RangeItemImpl(CLSID, clsctx);
    // Comes after construction because oleRun needs the object the constructor just created.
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
    return new RangeCoClass2(this);
  }
}
