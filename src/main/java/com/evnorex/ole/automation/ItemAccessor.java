/*
 * Dispatch interface extending PropertyDispatch2 that gets and sets one AccessorItem as a
 * read-write property.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ItemAccessor extends PropertyDispatch2 {
  String IID_ItemAccessor = XorStringDecoder.decode("");

  void setItem(AccessorItem item) throws ComException;

  AccessorItem getItem() throws ComException;
}
