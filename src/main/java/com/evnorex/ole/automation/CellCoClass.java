/*
 * Obtains WorksheetDocument proxies for one coclass, each backed by a WorksheetDocumentImpl.
 * wrapUnknown binds a new proxy to an object the caller already holds. createInstance has COM
 * create a fresh object from the shared CLSID constant in the given class context, then puts it
 * into the running state.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.windows.ole.automation.typelib.impl.WorksheetDocumentImpl;
import unnamed.XorStringDecoder;

public final class CellCoClass
  extends CoClass
{
  // the type is qualified because the field name hides it here
  public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(XorStringDecoder.decode(""));
  
  public CellCoClass()
  {
  }
  
  public CellCoClass(CellCoClass original)
  {
    super(original);
  }
  
  public static WorksheetDocument wrapUnknown(IUnknown iUnknown)
    throws ComException
  {
    WorksheetDocumentImpl pointer = new WorksheetDocumentImpl();
    // The empty proxy only becomes usable once this call fills it with the pointer for its IID.
    iUnknown.queryInterface(pointer.getIID(), pointer);
    return pointer;
  }
  
  public static WorksheetDocument createInstance(ClsCtx clsctx)
    throws ComException
  {
    WorksheetDocumentImpl pointer = new WorksheetDocumentImpl(CLSID, clsctx);
    // The object must exist before oleRun can switch it to the running state, which is why this
    // follows construction.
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
    return new CellCoClass(this);
  }
}
