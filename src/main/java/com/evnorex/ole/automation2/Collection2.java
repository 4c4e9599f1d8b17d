package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public abstract interface Collection2
  extends IDispatch
{
  public static final String guid = unnamed.XorStringDecoder.decode("");
  
  public abstract HtmlElementTypeEnum getFirst()
    throws ComException;
  
  public abstract Folder2 getByKey(Variant paramVariant)
    throws ComException;
  
  public abstract IDispatch getParent()
    throws ComException;
  
  public abstract Folder2 add(IDispatch paramIDispatch)
    throws ComException;
  
  public abstract Folder2 addAll(IDispatch[] paramArrayOfIDispatch)
    throws ComException;
  
  public abstract ApplicationDispatch5 getSheet()
    throws ComException;
  
  public abstract IApplicationDispatch getFormat()
    throws ComException;
  
  public abstract Int32 getCount()
    throws ComException;
}
