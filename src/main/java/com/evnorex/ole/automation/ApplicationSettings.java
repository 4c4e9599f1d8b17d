package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ApplicationSettings extends IDispatch {
  static final String typeLibraryName = XorStringDecoder.decode("");

  void setName(Variant variant) throws ComException;

  Int32 getName(Variant variant) throws ComException;

  DocumentWindow getPropertyAt(Int32 int32) throws ComException;

  void setPropertyAt(Variant variant, Int32 int32) throws ComException;

  void setProperty(Variant variant) throws ComException;

  Int32 getProperty() throws ComException;
}
