/*
 * Adds a BStr caption, a reset call and a pane accessor to WorkbookDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface DocumentView extends WorkbookDispatch {
  static final String typeLibraryName = StringDecoder.decode("");
  BStr getCaption() throws ComException;
  void reset2() throws ComException;
  FolderDispatch getPane() throws ComException;
}
