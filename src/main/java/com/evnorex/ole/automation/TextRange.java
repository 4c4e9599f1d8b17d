/*
 * Extends DocumentDispatch3 with read-only accessors: a start position as Int32 and seven string
 * properties returned as BStr, none with setters here.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface TextRange extends DocumentDispatch3
{
  public static final String typeName = XorStringDecoder.decode("");

  /**
   * The only getter here returning Int32; all others return BStr.
   */
  public abstract Int32 getStart()
    throws ComException;

  public abstract BStr getFontName()
    throws ComException;

  public abstract BStr getText()
    throws ComException;

  public abstract BStr getStyle()
    throws ComException;

  public abstract BStr getLanguage()
    throws ComException;

  public abstract BStr getHyperlink()
    throws ComException;

  public abstract BStr getTooltip()
    throws ComException;

  public abstract BStr getAltText()
    throws ComException;
}
