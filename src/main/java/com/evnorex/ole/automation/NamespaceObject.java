/*
 * Declares a COM dispatch interface whose getters return other automation interfaces, such as
 * folders, store, session, actions and item lists, plus an Int32 count. ErrorCodeHolder values are
 * reachable in several ways: by Int32 argument through two lookups, or as the default or current
 * one. RangeSource comes in plain, target and default forms, and Result in current and last forms.
 * Every call may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface NamespaceObject extends IDispatch {
  public static final String progId = XorStringDecoder.decode("");

  Result getResult() throws ComException;
  RangeSource getRangeSource() throws ComException;
  NameProperty getNameProperty() throws ComException;
  ItemFolders getFolders() throws ComException;
  Int32 getCount() throws ComException;
  NamespaceStore getStore() throws ComException;
  ErrorCodeHolder getErrorCodeHolder() throws ComException;
  RangeSource getTargetRangeSource() throws ComException;
  Result getLastResult() throws ComException;
  RangeSource getDefaultRangeSource() throws ComException;
  ItemCollection2 getItems() throws ComException;
  /**
   * Both lookups take an Int32, so which holder is returned depends on how the COM side reads that
   * number for each method.
   */
  ErrorCodeHolder getHolderAt(Int32 int32p) throws ComException;
  ErrorCodeHolder getHolderById(Int32 int32p) throws ComException;
  ErrorCodeHolder getDefaultHolder() throws ComException;
  ActionCollection getActions() throws ComException;
  ItemListDispatch getItemList() throws ComException;
  SessionObject getSession() throws ComException;
  ErrorCodeHolder getCurrentHolder() throws ComException;
}
