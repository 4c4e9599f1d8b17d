/*
 * Declares a window-like dispatch interface built on EventSinkDispatch. It offers a caption getter
 * and setter, visibility and state queries, and getters for the pane, range, selection and a
 * document looked up by name.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.EventSinkDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface DocumentWindow extends EventSinkDispatch
{
  public static final String typeName = XorStringDecoder.decode("");

  public abstract void setVisible(VariantBool variantbool)
    throws ComException;

  public abstract Application getPane()
    throws ComException;

  public abstract VariantBool isActive()
    throws ComException;

  public abstract BStr getCaption()
    throws ComException;

  public abstract VariantBool isMaximized()
    throws ComException;

  public abstract ItemObject getRange()
    throws ComException;

  public abstract SelectionObject getSelection()
    throws ComException;

  /**
   * Takes a name as BStr and returns a Document2; the other getters here take no arguments.
   */
  public abstract Document2 findByName(BStr bstr)
    throws ComException;

  public abstract void setCaption(BStr bstr)
    throws ComException;

  public abstract BStr getZoomText()
    throws ComException;
}
