/*
 * Factory for ChartEvents proxies, each backed by a ChartEventsImpl, for one coclass. wrapUnknown
 * binds a fresh proxy to an object the caller already has. createInstance has COM create a new
 * object from the shared CLSID and then puts it into the running state.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.windows.ole.automation.typelib.impl.ChartEventsImpl;
import unnamed.XorStringDecoder;

public final class FolderCoClass
  extends CoClass
{
  // the type is qualified because the field name hides it here
  public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(XorStringDecoder.decode(""));
  
  public FolderCoClass()
  {
  }
  
  public FolderCoClass(FolderCoClass original)
  {
    super(original);
  }
  
  public static ChartEvents wrapUnknown(IUnknown iUnknown)
    throws ComException
  {
    ChartEventsImpl pointer = new ChartEventsImpl();
    // Until this call fills it with the pointer for its IID, the new proxy is attached to no
    // object.
    iUnknown.queryInterface(pointer.getIID(), pointer);
    return pointer;
  }
  
  public static ChartEvents createInstance(ClsCtx clsctx)
    throws ComException
  {
    ChartEventsImpl pointer = new ChartEventsImpl(CLSID, clsctx);
    // Runs only after construction, because oleRun needs the object that the constructor created.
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
    return new FolderCoClass(this);
  }
}
