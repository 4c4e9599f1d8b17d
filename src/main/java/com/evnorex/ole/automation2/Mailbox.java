package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public abstract interface Mailbox
  extends IDispatch
{
  public static final String guid = unnamed.XorStringDecoder.decode("");
  
  public abstract Item getFolder()
    throws ComException;
  
  public abstract IApplicationDispatch getFormat()
    throws ComException;
  
  public abstract ApplicationDispatch5 getSheet()
    throws ComException;
  
  public abstract Date getDate()
    throws ComException;
  
  public abstract HtmlElementTypeEnum getWindow()
    throws ComException;
  
  public abstract Folder getPage()
    throws ComException;
  
  public abstract IDispatch getParent()
    throws ComException;
  
  public abstract VariantBool isEnabled()
    throws ComException;
}
