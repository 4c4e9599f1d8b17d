/*
 * Declares the automation members of a document-level COM object behind IDispatch. They cover
 * state checks such as dirty, visible, open and printing, layout values such as width, height,
 * size, position and alignment, and settings typed with types from this package and from the
 * office types package. Every method declares ComException. Several properties come as pairs, for
 * example getWidth and setWidth or getMode and setMode, while setParameterValue has no getter
 * named getParameterValue.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;
import com.evnorex.office.types.DispatchConstantsAlt;
import com.evnorex.office.types.UInt32Param;
import unnamed.XorStringDecoder;

public interface DocumentDispatch2 extends IDispatch {
  /**
   * Decoded by XorStringDecoder when the interface is initialized; as a non-constant field it is
   * read at run time rather than inlined.
   */
  public static final String iid = XorStringDecoder.decode("");

  VariantBool isDirty() throws ComException;

  BStr getFullName() throws ComException;

  void closeDocument() throws ComException;

  void refreshView() throws ComException;

  void activateView() throws ComException;

  Int32 getPageCount() throws ComException;

  /**
   * Array counterpart of setConstants, passing every DispatchConstants element in one call.
   */
  void setConstantsArray(DispatchConstants[] var1) throws ComException;

  /**
   * getParameter, getUInt32, setParameter and setParameterValue all exchange UInt32Param values.
   */
  UInt32Param getParameter() throws ComException;

  void setVisibleFlag(VariantBool var1) throws ComException;

  void setParameter(UInt32Param var1) throws ComException;

  VariantBool isCompatible() throws ComException;

  BStr getItemName(Int32 var1) throws ComException;

  void setParameterValue(UInt32Param var1) throws ComException;

  Int32 getLength() throws ComException;

  void setLineStyle(LineStyle var1) throws ComException;

  /**
   * Pairs a BStr with a Variant, so the inserted value may be any automation type.
   */
  void insertValue(BStr var1, Variant var2) throws ComException;

  Int32 getLevel() throws ComException;

  void setReadOnly(VariantBool var1) throws ComException;

  /**
   * Takes an Int32 and a BStr in that order; swapping them does not compile, since the types
   * differ.
   */
  void setNamedItem(Int32 var1, BStr var2) throws ComException;

  SaveOption getSaveOption() throws ComException;

  Default getDefault() throws ComException;

  void setIndex(Int32 var1) throws ComException;

  void lockLayout() throws ComException;

  void setEnabled(VariantBool var1) throws ComException;

  BStr getHeader() throws ComException;

  void setCompact(VariantBool var1) throws ComException;

  void setFlag(VariantBool var1) throws ComException;

  VariantBool isVisible() throws ComException;

  LineStyle getLineStyle() throws ComException;

  void setPosition(Int32 var1) throws ComException;

  void setShown(VariantBool var1) throws ComException;

  /**
   * Alignment uses AlignmentEnum3, where LEFT is 0 and RIGHT is 1; getAlignmentType and
   * setAlignmentType use the separate AlignmentEnumeration type.
   */
  AlignmentEnum3 getAlignment() throws ComException;

  void setAlignment(AlignmentEnum3 var1) throws ComException;

  VariantBool isEnabled() throws ComException;

  void setDefault(Default var1) throws ComException;

  VariantBool isOpen() throws ComException;

  AlignmentEnumeration getAlignmentType() throws ComException;

  DispatchConstantsAlt getConstantsAlt() throws ComException;

  void setCount(Int32 var1) throws ComException;

  ModeEnum2 getMode() throws ComException;

  Variant getValue() throws ComException;

  Int32 getIndex() throws ComException;

  Int32 getWidth() throws ComException;

  void setName(BStr var1) throws ComException;

  void setHeight(Int32 var1) throws ComException;

  void setEnabledFlag(VariantBool var1) throws ComException;

  void setAlignmentType(AlignmentEnumeration var1) throws ComException;

  DispatchConstants getConstants() throws ComException;

  void setWidth(Int32 var1) throws ComException;

  void setSaveOption(SaveOption var1) throws ComException;

  void enable() throws ComException;

  void setConstants(DispatchConstants var1) throws ComException;

  void setMode(ModeEnum2 var1) throws ComException;

  VariantBool isPrinting() throws ComException;

  void setValue(Variant var1) throws ComException;

  UInt32Param getUInt32() throws ComException;

  void setSize(Int32 var1) throws ComException;

  Int32 getSize() throws ComException;

  VariantBool isHidden() throws ComException;
}
