package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Chart;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public abstract interface Shape2
  extends IDispatch
{
  public static final String guid = unnamed.XorStringDecoder.decode("");
  
  public abstract HtmlElementTypeEnum getTextFrame()
    throws ComException;
  
  public abstract IDispatch getGroup()
    throws ComException;
  
  public abstract Int32 getZOrder()
    throws ComException;
  
  public abstract ApplicationDispatch5 getSheet()
    throws ComException;
  
  public abstract SelectionDispatch4 getLineFormat()
    throws ComException;
  
  public abstract IApplicationDispatch getFormat()
    throws ComException;
  
  public abstract VariantBool isVisible()
    throws ComException;
  
  public abstract Chart getChart()
    throws ComException;
  
  public abstract BStr getName()
    throws ComException;
  
  public abstract void setVisible(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract void setZOrder(Int32 paramInt32)
    throws ComException;
}
