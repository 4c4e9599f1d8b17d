package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public abstract interface Selection2
  extends IDispatch
{
  public static final String guid = unnamed.XorStringDecoder.decode("");
  
  public abstract void clearSelection()
    throws ComException;
  
  public abstract HtmlElementTypeEnum getWindow()
    throws ComException;
  
  public abstract ApplicationDispatch5 getSheet()
    throws ComException;
  
  public abstract IApplicationDispatch getFormat()
    throws ComException;
  
  public abstract IDispatch getParent()
    throws ComException;
}
