/*
 * Read-only view, extending DocumentBase, of document descriptors. Six properties come back as COM
 * BStr strings and one as a Variant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public abstract interface DocumentProperties3
  extends DocumentBase
{
  public static final String IID_DocumentProperties3 = XorStringDecoder.decode("");
  
  public abstract BStr getTitle5()
    throws ComException;
  
  /**
   * Unlike the other getters this returns a Variant, so the caller must check its content type at
   * run time.
   */
  public abstract Variant getValue()
    throws ComException;
  
  public abstract BStr getText()
    throws ComException;
  
  public abstract BStr getPath()
    throws ComException;
  
  public abstract BStr getAuthor()
    throws ComException;
  
  public abstract BStr getComment()
    throws ComException;
  
  public abstract BStr getKeywords()
    throws ComException;
}
