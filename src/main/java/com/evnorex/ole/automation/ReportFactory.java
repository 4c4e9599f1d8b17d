/*
 * Produces Application objects for one COM class identified by a static CLSID. Unlike the sibling
 * factories, it builds ApplicationImpl from the integration.office automation2 implementation
 * package. createReport constructs one from the CLSID and the given ClsCtx, then passes it to
 * OleFunctions.oleRun. wrapReport binds a new one to an existing IUnknown through queryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation2.impl.ApplicationImpl;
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
    ApplicationImpl reportobject;
    OleFunctions.oleRun(reportobject = new ApplicationImpl(clsid, clsctx));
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
    // The empty ApplicationImpl supplies the IID to request and receives the interface from
    // queryInterface. The result is returned typed as Application, and exceptions from
    // queryInterface propagate.
    ApplicationImpl reportobject = new ApplicationImpl();
    iunknown.queryInterface(reportobject.getIID(), reportobject);
    return reportobject;
  }

  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode("")); 
  }
}
