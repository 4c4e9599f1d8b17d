/*
 * Declares a COM interface extending DocumentItem that gives access to a control and two
 * FolderItems collections. It also lets callers attach one inner COM object, or an array of them,
 * as IUnknown references.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface FolderObject extends DocumentItem {
  public static final String progId = XorStringDecoder.decode("");

  IUnknown getInnerObject() throws ComException;
  ControlObject getControl() throws ComException;
  FolderItems getItems() throws ComException;
  void setInnerObject(IUnknown ppUnknown) throws ComException;
  FolderItems getDefaultItems() throws ComException;
  void setInnerObjects(IUnknown[] ppUnknown) throws ComException;
}
