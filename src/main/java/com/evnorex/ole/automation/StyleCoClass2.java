/*
 * Builds Folder proxies, backed by FolderImpl, for one coclass. wrapUnknown attaches a proxy to an
 * object the caller already references. createInstance creates a new object from the CLSID
 * constant in the given class context and puts it into the running state before returning it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.windows.ole.automation.typelib.impl.FolderImpl;
import unnamed.XorStringDecoder;

public final class StyleCoClass2
  extends CoClass
{
  // the type is qualified because the field name hides it here
  public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(XorStringDecoder.decode(""));
  
  public StyleCoClass2()
  {
  }
  
  public StyleCoClass2(StyleCoClass2 original)
  {
    super(original);
  }
  
  public static Folder wrapUnknown(IUnknown iUnknown)
    throws ComException
  {
    FolderImpl pointer = new FolderImpl();
    // The new FolderImpl is unattached until this call fills it with the pointer for its IID.
    iUnknown.queryInterface(pointer.getIID(), pointer);
    return pointer;
  }
  
  public static Folder createInstance(ClsCtx clsctx)
    throws ComException
  {
    FolderImpl pointer = new FolderImpl(CLSID, clsctx);
    // Follows the constructor because oleRun needs the object created there.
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
    return new StyleCoClass2(this);
  }
}
