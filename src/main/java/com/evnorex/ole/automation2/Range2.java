package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public abstract interface Range2
  extends IDispatch
{
  public static final String guid = unnamed.XorStringDecoder.decode("");
  
  public abstract HtmlElementTypeEnum getPane()
    throws ComException;
  
  public abstract Int32 getIndex()
    throws ComException;
  
  public abstract void setVisible(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract void setOption(IHtmlElementEvents paramIHtmlElementEvents)
    throws ComException;
  
  public abstract Enumerator getCell()
    throws ComException;
  
  public abstract ApplicationDispatch5 getSheet()
    throws ComException;
  
  public abstract VariantBool isVisible()
    throws ComException;
  
  public abstract IHtmlElementEvents getOption()
    throws ComException;
  
  public abstract void setIndex(Int32 paramInt32)
    throws ComException;
  
  public abstract IDispatch getParent()
    throws ComException;
  
  public abstract IApplicationDispatch getRows()
    throws ComException;
  
  public abstract void setOptions(IHtmlElementEvents[] paramArrayOfIHtmlElementEvents)
    throws ComException;
}
