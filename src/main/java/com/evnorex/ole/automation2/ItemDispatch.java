package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ItemDispatch extends IDispatch {
  public static final String iid = XorStringDecoder.decode("");

  Window2 getWindow() throws ComException;

  Int32 getItemCount() throws ComException;

  Sheet getSheet() throws ComException;

  Format getItemProperties() throws ComException;

  IDispatch getItem(Variant var1) throws ComException;

  IDispatch getDefaultItem() throws ComException;
}
