/*
 * Produces Counter objects for one COM class whose CLSID is created when the class is initialized.
 * createSheet builds a SheetObject from that CLSID and the given ClsCtx, then runs it through
 * OleFunctions.oleRun. wrapSheet attaches a fresh SheetObject to an existing IUnknown through
 * queryInterface. clone returns a new factory made by the copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.impl.SheetObject;
import unnamed.XorStringDecoder;

public final class SheetFactory extends CoClass
{
  final public static CLSID clsid;
  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }
  public CLSID getCLSID()
  {
    return clsid;
  }

  public static Counter wrapSheet(IUnknown iunknown)
    throws ComException
  {
    // The new SheetObject supplies the IID through getIID and receives the queried interface.
    // Exceptions from queryInterface propagate uncaught.
    SheetObject sheetobject = new SheetObject();
    iunknown.queryInterface(sheetobject.getIID(), sheetobject);
    return sheetobject;
  }

  public SheetFactory(
    SheetFactory sheetfactory)
  {
    super(sheetfactory);
  }

  public static Counter createSheet(ClsCtx clsctx)
    throws ComException
  {
    SheetObject sheetobject;
    OleFunctions.oleRun(sheetobject = new SheetObject(clsid, clsctx));
    return sheetobject;
  }

  @Override
  public Object clone()
  {
    return new SheetFactory(this);
  }

  public SheetFactory()
  {
  }

}
