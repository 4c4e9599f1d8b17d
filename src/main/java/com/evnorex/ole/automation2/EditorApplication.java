package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.typelib.interfaces.impl.EditorApplicationImpl;

public final class EditorApplication
  extends CoClass
{
  public static final CLSID classId = CLSID.create(unnamed.XorStringDecoder.decode(""));
  
  public static IEditorApplication wrap(IUnknown unknown)
    throws ComException
  {
    EditorApplicationImpl ppObj = new EditorApplicationImpl();
    unknown.queryInterface(ppObj.getIID(), ppObj);
    return ppObj;
  }
  
  public EditorApplication() {}
  
  public CLSID getCLSID()
  {
    return classId;
  }
  
  @Override
  public Object clone()
  {
    return new EditorApplication(this);
  }
  
  public EditorApplication(EditorApplication source)
  {
    super(source);
  }
  
  public static IEditorApplication create(ClsCtx dwClsContext)
    throws ComException
  {
    EditorApplicationImpl object = new EditorApplicationImpl(classId, dwClsContext);
    OleFunctions.oleRun(object);
    return object;
  }
}
