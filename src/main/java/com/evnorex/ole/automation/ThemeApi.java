/*
 * Declares an automation interface over IDispatch for a theme, with apply and reset actions, color
 * lookups returned as ContainerView, and three font-style setters. Every call may throw
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ThemeApi extends IDispatch
{

  final public String themeIid = XorStringDecoder.decode("");
  
  public abstract void apply()
    throws ComException;

  public abstract void reset()
    throws ComException;

  public abstract com.evnorex.ole.automation.ContainerView getColors()
    throws ComException;

  /**
   * getColorsFor narrows the lookup by a TypeEnum from this package, while getColors takes no
   * argument.
   */
  public abstract com.evnorex.ole.automation.ContainerView getColorsFor(
      TypeEnum typeenum)
    throws ComException;

  /**
   * setBold, setItalic and setUnderline each return a VariantBool, unlike the void setters
   * elsewhere in the package.
   */
  public abstract VariantBool setBold(VariantBool variantbool)
    throws ComException;

  public abstract VariantBool setItalic(VariantBool variantbool)
    throws ComException;

  public abstract VariantBool setUnderline(VariantBool variantbool)
    throws ComException;
}
