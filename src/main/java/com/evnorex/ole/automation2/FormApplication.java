package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.typelib.interfaces.impl.FormApplicationImpl;

public final class FormApplication
  extends CoClass
{
  public static final CLSID classId = CLSID.create(unnamed.XorStringDecoder.decode(""));
  
  public static IFormApplication create(ClsCtx dwClsContext)
    throws ComException
  {
    FormApplicationImpl object = new FormApplicationImpl(classId, dwClsContext);
    OleFunctions.oleRun(object);
    return object;
  }
  
  public FormApplication(FormApplication source)
  {
    super(source);
  }
  
  @Override
  public Object clone()
  {
    return new FormApplication(this);
  }
  
  public CLSID getCLSID()
  {
    return classId;
  }
  
  public static IFormApplication wrap(IUnknown unknown)
    throws ComException
  {
    FormApplicationImpl ppObj = new FormApplicationImpl();
    unknown.queryInterface(ppObj.getIID(), ppObj);
    return ppObj;
  }
  
  public FormApplication() {}
}
