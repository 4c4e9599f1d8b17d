package com.evnorex.ole.automation;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface ComDocumentApi extends IDispatch {
  static final String typeLibraryName = XorStringDecoder.decode("");

  void attach(IUnknown iunknown) throws ComException;

  void open(Variant variant) throws ComException;

  void openWith(Variant variant, Variant variant1) throws ComException;
  WindowRef getWindow() throws ComException;

  void attachAll(IUnknown aiunknown[]) throws ComException;
  Int32 getParent() throws ComException;

  void refresh() throws ComException;

  void setMode(Int int1) throws ComException;
  Variant getValue() throws ComException;

  Int getMode() throws ComException;

  void close() throws ComException;
  Int32 getCount() throws ComException;

  void activate() throws ComException;
  IDispatch findByName(BStr bstr) throws ComException;
  IUnknown getContent() throws ComException;
  void setContent(Int32 int32) throws ComException;
  Variant getItemAt(Int32 int32) throws ComException;

  Variant getItem() throws ComException;
  void select(Int int1) throws ComException;
  void show() throws ComException;
  void selectAt(Int32 int32) throws ComException;
}
