package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public abstract interface Document4
  extends IDispatch
{
  public static final String guid = unnamed.XorStringDecoder.decode("");
  
  public abstract PageDispatch getItem(Variant paramVariant)
    throws ComException;
  
  public abstract void setItem(Variant paramVariant)
    throws ComException;
  
  public abstract IDispatch getParent()
    throws ComException;
  
  public abstract ApplicationDispatch5 getSheet()
    throws ComException;
  
  public abstract IApplicationDispatch getFormat()
    throws ComException;
  
  public abstract HtmlElementTypeEnum getWindow()
    throws ComException;
  
  public abstract Int32 getCount()
    throws ComException;
  
  public abstract PageDispatch find(BStr paramBStr, Variant paramVariant1, Variant paramVariant2)
    throws ComException;
  
  public abstract PageDispatch findByName(BStr paramBStr, Variant paramVariant)
    throws ComException;
  
  public abstract void close()
    throws ComException;
}
