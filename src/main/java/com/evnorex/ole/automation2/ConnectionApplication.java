package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.ViewDispatchImpl;

public final class ConnectionApplication
  extends CoClass
{
  public static final CLSID classId = CLSID.create(unnamed.XorStringDecoder.decode(""));
  
  public CLSID getCLSID()
  {
    return classId;
  }
  
  public ConnectionApplication() {}
  
  public ConnectionApplication(ConnectionApplication source)
  {
    super(source);
  }
  
  public static ViewDispatch wrap(IUnknown unknown)
    throws ComException
  {
    ViewDispatchImpl ppObj = new ViewDispatchImpl();
    unknown.queryInterface(ppObj.getIID(), ppObj);
    return ppObj;
  }
  
  public static ViewDispatch create(ClsCtx dwClsContext)
    throws ComException
  {
    ViewDispatchImpl object = new ViewDispatchImpl(classId, dwClsContext);
    OleFunctions.oleRun(object);
    return object;
  }
  
  @Override
  public Object clone()
  {
    return new ConnectionApplication(this);
  }
}
