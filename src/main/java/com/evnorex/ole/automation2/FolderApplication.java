package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.typelib.interfaces.impl.RecipientsImpl;

public final class FolderApplication
  extends CoClass
{
  public static final CLSID classId = CLSID.create(unnamed.XorStringDecoder.decode(""));
  
  public FolderApplication(FolderApplication source)
  {
    super(source);
  }
  
  public static Recipients wrap(IUnknown unknown)
    throws ComException
  {
    RecipientsImpl ppObj = new RecipientsImpl();
    unknown.queryInterface(ppObj.getIID(), ppObj);
    return ppObj;
  }
  
  @Override
  public Object clone()
  {
    return new FolderApplication(this);
  }
  
  public FolderApplication() {}
  
  public static Recipients create(ClsCtx dwClsContext)
    throws ComException
  {
    RecipientsImpl object = new RecipientsImpl(classId, dwClsContext);
    OleFunctions.oleRun(object);
    return object;
  }
  
  public CLSID getCLSID()
  {
    return classId;
  }
}
