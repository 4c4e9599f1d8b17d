/*
 * Supplies Format objects for one COM class whose CLSID is fixed when the class is initialized.
 * createFormat builds a FormatObject from that CLSID and the caller's ClsCtx, then passes it to
 * OleFunctions.oleRun before returning it. wrapFormat asks an existing IUnknown for the
 * FormatObject's interface through queryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.impl.FormatObject;
import unnamed.XorStringDecoder;

public final class FormatFactory extends CoClass
{
  final public static CLSID clsid;
  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }
  
  public FormatFactory(FormatFactory formatfactory)
  {
    super(formatfactory);
  }

  public FormatFactory()
  {
  }

  public static Format createFormat(ClsCtx clsctx)
    throws ComException
  {
    FormatObject formatobject;
    OleFunctions.oleRun(formatobject = new FormatObject(clsid, clsctx));
    return formatobject;
  }

  public CLSID getCLSID()
  {
    return clsid;
  }

  public static Format wrapFormat(IUnknown iunknow)
    throws ComException
  {
    FormatObject formatobject = new FormatObject();
    // The empty FormatObject both supplies the IID to request and is the target that
    // queryInterface fills. Exceptions from queryInterface propagate uncaught.
    iunknow.queryInterface(formatobject.getIID(), formatobject);
    return formatobject;
  }

  @Override
  public Object clone()
  {
    return new FormatFactory(this);
  }

}
