/*
 * Binds a COM coclass to the FolderDispatch interface via FolderDispatchImpl; its CLSID is built
 * once in the static initializer. createLocal makes and runs a new instance in the given ClsCtx.
 * attachTo queries an existing IUnknown for FolderDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.desktop.windows.ole.automation.impl.FolderDispatchImpl;
import unnamed.XorStringDecoder;

public final class PresentationClass extends CoClass
{
  public static final CLSID clsid;


  public PresentationClass()
  {
  }

  public CLSID getCLSID()
  {
    return clsid;
  }

  public PresentationClass(PresentationClass presentationclass)
  {
    super(presentationclass);
  }

  /**
   * Copies through the copy constructor, which defers to CoClass, rather than Object.clone.
   */
  @Override
  public Object clone()
  {
    return new PresentationClass(this);
  }

  public static FolderDispatch createLocal(ClsCtx clsCtx)
    throws ComException
  {
    FolderDispatchImpl folderdispatch = new FolderDispatchImpl(clsid, clsCtx);
    OleFunctions.oleRun(folderdispatch);
    return folderdispatch;
  }

  public static FolderDispatch attachTo(IUnknown iunknown)
    throws ComException
  {
    FolderDispatchImpl folderdispatch = new FolderDispatchImpl();
    // The query result lands in the supplied empty wrapper, which is then returned.
    iunknown.queryInterface(folderdispatch.getIID(), folderdispatch);
    return folderdispatch;
  }

  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }
}
