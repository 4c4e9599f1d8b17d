package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface WindowSettings extends IDispatch {
  static final String typeLibraryName = XorStringDecoder.decode("");
  IUnknown getParentUnknown() throws ComException;

  SiteApi getChildAt(Int32 int32) throws ComException;

  SiteApi getChild(Int32 int32) throws ComException;
  Int32 getChildCount() throws ComException;
}
