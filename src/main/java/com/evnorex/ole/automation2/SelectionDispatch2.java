/*
 * Declares the automation members of a selection-like COM object behind IDispatch. It exposes its
 * parent window as a plain IDispatch, its sheet, window and format, get and set pairs for
 * visibility and attachment, and an ErrorCode read. Every method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface SelectionDispatch2 extends IDispatch {
  public static final String iid = XorStringDecoder.decode("");

  IDispatch getParentWindow() throws ComException;

  Sheet getSheet() throws ComException;

  Window2 getWindow() throws ComException;

  void setVisible(VariantBool var1) throws ComException;

  void setAttachment(Attachment var1) throws ComException;

  Attachment getAttachment() throws ComException;

  Format getFormat() throws ComException;

  VariantBool isVisible() throws ComException;

  ErrorCode getErrorCode() throws ComException;
}
