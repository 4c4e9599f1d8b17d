package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.impl.ReportObject;
import unnamed.XorStringDecoder;

public final class ReportFactory extends CoClass
{
  final public static CLSID clsid;
  
  public ReportFactory(
    ReportFactory reportfactory)
  {
    super(reportfactory);
  }

  public ReportFactory()
  {
  }

  public static Application createReport(ClsCtx clsctx)
    throws ComException
  {
    ReportObject reportobject;
    OleFunctions.oleRun(reportobject = new ReportObject(clsid, clsctx));
    return reportobject;
  }

  public CLSID getCLSID()
  {
    return clsid;
  }

  @Override
  public Object clone()
  {
    return new ReportFactory(this);
  }

  public static Application wrapReport(IUnknown iunknown)
    throws ComException
  {
    ReportObject reportobject = new ReportObject();
    iunknown.queryInterface(reportobject.getIID(), reportobject);
    return reportobject;
  }

  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode("")); 
  }
}
