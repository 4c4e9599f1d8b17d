/*
 * Produces ItemApi proxies backed by ItemApiImpl for the coclass identified by the CLSID constant.
 * An existing object is wrapped by querying its IUnknown. A new one is created in the given class
 * context and then run, so it is live before it is returned.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.windows.ole.automation.typelib.impl.ItemApiImpl;
import unnamed.XorStringDecoder;

public final class SheetCoClass2
  extends CoClass
{
  // the type is qualified because the field name hides it here
  public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(XorStringDecoder.decode(""));
  
  public SheetCoClass2()
  {
  }
  
  public SheetCoClass2(SheetCoClass2 original)
  {
    super(original);
  }
  
  public static ItemApi wrapUnknown(IUnknown iUnknown)
    throws ComException
  {
    ItemApiImpl pointer = new ItemApiImpl();
    // Querying with the proxy's own IID is what binds the empty ItemApiImpl to the object.
    iUnknown.queryInterface(pointer.getIID(), pointer);
    return pointer;
  }
  
  public static ItemApi createInstance(ClsCtx clsctx)
    throws ComException
  {
    ItemApiImpl pointer = new ItemApiImpl(CLSID, clsctx);
    // Runs the object that construction just created; calling it earlier would leave nothing to
    // run.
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
    return new SheetCoClass2(this);
  }
}
