package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.office.types.DispatchConstants;

public abstract interface Parameters
  extends IDispatch
{
  public static final String guid = unnamed.XorStringDecoder.decode("");
  
  public abstract Int32 getCount()
    throws ComException;
  
  public abstract Default getDefault()
    throws ComException;
  
  public abstract DispatchConstants getItems()
    throws ComException;
  
  public abstract VariantBool isOptional()
    throws ComException;
  
  public abstract void setOptional(VariantBool paramVariantBool)
    throws ComException;
  
  public abstract Int32 getIndex()
    throws ComException;
  
  public abstract void setDefault(Default paramDefault)
    throws ComException;
  
  public abstract void setItems(DispatchConstants[] paramArrayOfDispatchConstants)
    throws ComException;
  
  public abstract void setItem(DispatchConstants paramDispatchConstants)
    throws ComException;
}
