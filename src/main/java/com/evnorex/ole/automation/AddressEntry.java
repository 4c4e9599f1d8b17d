/*
 * Declares a COM interface extending TextDispatch3 that exposes paired getters and setters for an
 * entry's properties. Text properties travel as BStr, numeric ones such as index, flags and
 * display type as Int32, and on/off state as VariantBool. Each call crosses into COM, so any of
 * them can throw ComException instead of returning.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface AddressEntry extends TextDispatch3 {
  public static final String progId = XorStringDecoder.decode("");

  BStr getName() throws ComException;
  BStr getAddress() throws ComException;
  void setVisible(VariantBool variantBool) throws ComException;
  void setEnabled(VariantBool variantBool) throws ComException;
  VariantBool isVisible() throws ComException;
  void setName(BStr bStr) throws ComException;
  Int32 getDisplayType() throws ComException;
  void setDisplayType(Int32 int32p) throws ComException;
  VariantBool isEnabled() throws ComException;
  BStr getType() throws ComException;
  void setAddress(BStr bStr) throws ComException;
  BStr getId() throws ComException;
  void setType(BStr bStr) throws ComException;
  void setIndex(Int32 int32p) throws ComException;
  void setId(BStr bStr) throws ComException;
  Int32 getIndex() throws ComException;
  Int32 getFlags() throws ComException;
  void setFlags(Int32 int32p) throws ComException;
}
