/*
 * Declares five getter calls on a frame-like COM object behind IDispatch, returning its window,
 * parent, format, sheet and browser view; each can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface FrameDispatch extends IDispatch {
  public static final String iid = XorStringDecoder.decode("");

  Window2 getWindow() throws ComException;

  IDispatch getParent() throws ComException;

  Format getFormat() throws ComException;

  Sheet getSheet() throws ComException;

  BrowserView getBrowserView() throws ComException;
}
