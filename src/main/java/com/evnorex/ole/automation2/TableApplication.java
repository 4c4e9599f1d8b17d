package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.typelib.interfaces.impl.Collection2Impl;

public final class TableApplication
  extends CoClass
{
  public static final CLSID classId = CLSID.create(unnamed.XorStringDecoder.decode(""));
  
  public static Collection2 wrap(IUnknown unknown)
    throws ComException
  {
    Collection2Impl ppObj = new Collection2Impl();
    unknown.queryInterface(ppObj.getIID(), ppObj);
    return ppObj;
  }
  
  @Override
  public Object clone()
  {
    return new TableApplication(this);
  }
  
  public TableApplication() {}
  
  public TableApplication(TableApplication source)
  {
    super(source);
  }
  
  public CLSID getCLSID()
  {
    return classId;
  }
  
  public static Collection2 create(ClsCtx dwClsContext)
    throws ComException
  {
    Collection2Impl object = new Collection2Impl(classId, dwClsContext);
    OleFunctions.oleRun(object);
    return object;
  }
}
