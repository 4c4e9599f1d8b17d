package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface DocumentView extends WorkbookDispatch {
  static final String typeLibraryName = XorStringDecoder.decode("");
  BStr getCaption() throws ComException;
  void reset2() throws ComException;
  FolderDispatch getPane() throws ComException;
}
