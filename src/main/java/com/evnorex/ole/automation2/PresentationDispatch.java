/*
 * Declares the automation members of a presentation-level COM object behind IDispatch. It has
 * paired get and set calls for position, kind, title, description, view type and enabled state,
 * navigation to its sheet, window, format, application and parent, and resetPresentation. Every
 * method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface PresentationDispatch extends IDispatch {
  public static final String iid = XorStringDecoder.decode("");

  Sheet getSheet() throws ComException;

  BStr getFileName() throws ComException;

  /**
   * getApplicationRef and getParentRef return a plain IDispatch, so the caller narrows them.
   */
  IDispatch getApplicationRef() throws ComException;

  IDispatch getParentRef() throws ComException;

  Window2 getWindow() throws ComException;

  /**
   * setWindowState accepts a WindowState and getSlideShowSettings returns one; no getter named
   * getWindowState is declared.
   */
  void setWindowState(WindowState var1) throws ComException;

  Format getFormat() throws ComException;

  void setPosition(PositionEnum var1) throws ComException;

  PositionEnum getPosition() throws ComException;

  void resetPresentation() throws ComException;

  void setName(BStr var1) throws ComException;

  WindowState getSlideShowSettings() throws ComException;

  ViewType getViewType() throws ComException;

  KindEnum2 getKind() throws ComException;

  void setKind(KindEnum2 var1) throws ComException;

  BStr getTitle() throws ComException;

  void setTitle(BStr var1) throws ComException;

  VariantBool isEnabled() throws ComException;

  BStr getDescription() throws ComException;

  void setDescription(BStr var1) throws ComException;

  void setViewType(ViewType var1) throws ComException;

  void setEnabled(VariantBool var1) throws ComException;
}
