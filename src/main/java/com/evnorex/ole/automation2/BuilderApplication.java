package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.typelib.interfaces.impl.BuilderApplicationImpl;

public final class BuilderApplication
  extends CoClass
{
  public static final CLSID classId = CLSID.create(unnamed.XorStringDecoder.decode(""));
  
  public static IBuilderApplication wrap(IUnknown unknown)
    throws ComException
  {
    BuilderApplicationImpl ppObj = new BuilderApplicationImpl();
    unknown.queryInterface(ppObj.getIID(), ppObj);
    return ppObj;
  }
  
  @Override
  public Object clone()
  {
    return new BuilderApplication(this);
  }
  
  public BuilderApplication(BuilderApplication source)
  {
    super(source);
  }
  
  public CLSID getCLSID()
  {
    return classId;
  }
  
  public static IBuilderApplication create(ClsCtx dwClsContext)
    throws ComException
  {
    BuilderApplicationImpl object = new BuilderApplicationImpl(classId, dwClsContext);
    OleFunctions.oleRun(object);
    return object;
  }
  
  public BuilderApplication() {}
}
