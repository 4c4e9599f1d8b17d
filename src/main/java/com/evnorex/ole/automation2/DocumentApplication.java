package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.typelib.interfaces.impl.DocumentApplicationImpl;

public final class DocumentApplication
  extends CoClass
{
  public static final CLSID classId = CLSID.create(unnamed.XorStringDecoder.decode(""));
  
  public CLSID getCLSID()
  {
    return classId;
  }
  
  public static IDocumentApplication wrap(IUnknown unknown)
    throws ComException
  {
    DocumentApplicationImpl ppObj = new DocumentApplicationImpl();
    unknown.queryInterface(ppObj.getIID(), ppObj);
    return ppObj;
  }
  
  public static IDocumentApplication create(ClsCtx dwClsContext)
    throws ComException
  {
    DocumentApplicationImpl object = new DocumentApplicationImpl(classId, dwClsContext);
    OleFunctions.oleRun(object);
    return object;
  }
  
  public DocumentApplication() {}
  
  @Override
  public Object clone()
  {
    return new DocumentApplication(this);
  }
  
  public DocumentApplication(DocumentApplication source)
  {
    super(source);
  }
}
