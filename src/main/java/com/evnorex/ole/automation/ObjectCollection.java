/*
 * Declares a COM interface derived straight from IUnknown, not IDispatch, for adding and removing
 * single objects or arrays of objects. Each call also takes an Int32 pOleResult alongside the
 * objects.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface ObjectCollection extends IUnknown {
  public static final String progId = XorStringDecoder.decode("");

  void add(IUnknown pVarObj,Int32 pOleResult) throws ComException;
  void remove(IUnknown pVarObj,Int32 pOleResult) throws ComException;
  void addObjects(IUnknown[] ppVarObj,Int32 pOleResult) throws ComException;
  void removeObjects(IUnknown[] ppVarObj,Int32 pOleResult) throws ComException;
}
