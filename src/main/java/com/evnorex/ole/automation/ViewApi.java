/*
 * Extends SiteApi with window-like string and flag properties: caption, name, tag, text, hint,
 * font, visibility, enabled, maximized and active state, plus an owner returned as
 * WorkbookDispatch. Because it extends SiteApi, an implementation must also supply every SiteApi
 * member. Every method may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ViewApi extends SiteApi
{
  final public String viewIid = XorStringDecoder.decode("");
	
  public abstract void setVisible(VariantBool variantbool)
    throws ComException;

  public abstract void setCaption(BStr bstr)
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getCaption()
    throws ComException;

  public abstract void setEnabled(VariantBool variantbool)
    throws ComException;

  /**
   * getName2 is separate from the getName inherited from SiteApi. Both return BStr.
   */
  public abstract com.jniwrapper.win32.automation.types.BStr getName2()
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getTag()
    throws ComException;

  public abstract VariantBool isMaximized()
    throws ComException;

  /**
   * getOwner returns the WorkbookDispatch wrapper instead of a raw IDispatch.
   */
  public abstract com.evnorex.ole.automation.WorkbookDispatch getOwner()
    throws ComException;

  public abstract void setTag(BStr bstr)
    throws ComException;

  public abstract VariantBool isActive()
    throws ComException;

  /**
   * setName writes a BStr name. The matching readers available on this type are getName from
   * SiteApi and getName2 declared here.
   */
  public abstract void setName(BStr bstr)
    throws ComException;

  public abstract void setText(BStr bstr)
    throws ComException;

  public abstract void setHint(BStr bstr)
    throws ComException;

  public abstract void setFont(BStr bstr)
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getHint()
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getFont()
    throws ComException;

  public abstract com.jniwrapper.win32.automation.types.BStr getText()
    throws ComException;
}
