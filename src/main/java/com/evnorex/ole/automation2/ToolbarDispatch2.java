/*
 * Declares the automation members of a toolbar-like COM object behind IDispatch. Docking,
 * floating, pinning, auto-hide, visibility and enabled state travel as VariantBool, and size and
 * position as Int32. It adds showToolbar and hideToolbar, plus settings typed as alignment, shape
 * kind, line style, save option and default. Every method declares ComException. Many members
 * share names and types with DocumentDispatch2, such as the DispatchConstants, UInt32Param and
 * AlignmentEnum3 calls.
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

public interface ToolbarDispatch2 extends IDispatch {
  /**
   * Decoded at interface initialization, so it is read at run time rather than inlined into
   * callers.
   */
  public static final String iid = XorStringDecoder.decode("");

  BStr getName() throws ComException;

  Int32 getPosition() throws ComException;

  void setPosition(Int32 var1) throws ComException;

  /**
   * setVisible, setVisibleState and the readers isVisible and isVisibleFlag all use VariantBool;
   * the declarations do not tie a setter to a reader.
   */
  void setVisible(VariantBool var1) throws ComException;

  void setConstants(DispatchConstants var1) throws ComException;

  VariantBool isDocked() throws ComException;

  void setDocked(VariantBool var1) throws ComException;

  /**
   * getParameter and getActiveSheet both return UInt32Param, while setParameter and
   * setParameterRef both accept one.
   */
  UInt32Param getParameter() throws ComException;

  Int32 getWidth() throws ComException;

  void setFloating(VariantBool var1) throws ComException;

  void setFixed(VariantBool var1) throws ComException;

  BStr getTitle() throws ComException;

  Variant getValue() throws ComException;

  void setDefault(Default var1) throws ComException;

  VariantBool isEnabled() throws ComException;

  DispatchConstantsAlt getConstantsAlt() throws ComException;

  UInt32Param getActiveSheet() throws ComException;

  void setName(BStr var1) throws ComException;

  void setSelected(VariantBool var1) throws ComException;

  SaveOption getSaveOption() throws ComException;

  VariantBool isMarked() throws ComException;

  VariantBool isShown() throws ComException;

  void setShown(VariantBool var1) throws ComException;

  /**
   * AlignmentEnum3 carries LEFT as 0 and RIGHT as 1; the separate AlignmentEnumeration type is
   * used by getAlignmentType and setAlignmentType.
   */
  AlignmentEnum3 getAlignment() throws ComException;

  VariantBool isLocked() throws ComException;

  void setShapeKind(ShapeKind var1) throws ComException;

  BStr getCaption() throws ComException;

  void setAutoHide(VariantBool var1) throws ComException;

  void setAlignment(AlignmentEnum3 var1) throws ComException;

  void setHeight(Int32 var1) throws ComException;

  void setAlignmentType(AlignmentEnumeration var1) throws ComException;

  void hideToolbar() throws ComException;

  VariantBool isFloating() throws ComException;

  void setParameter(UInt32Param var1) throws ComException;

  /**
   * Takes a Variant, and getValue returns one, so any automation type can pass.
   */
  void setValue(Variant var1) throws ComException;

  void refresh() throws ComException;

  VariantBool isAutoHide() throws ComException;

  VariantBool isVisible() throws ComException;

  void setInteractive(VariantBool var1) throws ComException;

  ShapeKind getShapeKind() throws ComException;

  void setResizable(VariantBool var1) throws ComException;

  /**
   * update and refresh both take no arguments and return nothing.
   */
  void update() throws ComException;

  LineStyle getLineStyle() throws ComException;

  Int32 getHeight() throws ComException;

  VariantBool isSelected() throws ComException;

  void setParameterRef(UInt32Param var1) throws ComException;

  void setEnabled(VariantBool var1) throws ComException;

  VariantBool isPinned() throws ComException;

  void setPinned(VariantBool var1) throws ComException;

  DispatchConstants getConstants() throws ComException;

  void setWidth(Int32 var1) throws ComException;

  AlignmentEnumeration getAlignmentType() throws ComException;

  VariantBool isVisibleFlag() throws ComException;

  void showToolbar() throws ComException;

  Default getDefault() throws ComException;

  void setSaveOption(SaveOption var1) throws ComException;

  void setLineStyle(LineStyle var1) throws ComException;

  VariantBool isActive() throws ComException;

  void setActive(VariantBool var1) throws ComException;

  VariantBool isFixed() throws ComException;

  void setCaptionText(BStr var1) throws ComException;

  void setVisibleState(VariantBool var1) throws ComException;

  /**
   * Array counterpart of setConstants, handing every DispatchConstants element over in one call.
   */
  void setConstantsArray(DispatchConstants[] var1) throws ComException;
}
