/*
 * Produces DateDispatch objects for one COM class identified by a static CLSID. createTable builds
 * a TableObject from that CLSID and the caller's ClsCtx, then passes it to OleFunctions.oleRun.
 * wrapTable binds a fresh TableObject to an existing IUnknown through queryInterface. The copy
 * constructor and clone delegate to CoClass.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.impl.TableObject;
import unnamed.XorStringDecoder;

public final class TableFactory extends CoClass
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

  public TableFactory()
  {
  }

  @Override
  public Object clone()
  {
    return new TableFactory(this);
  }

  public static DateDispatch wrapTable(IUnknown iunknown)
    throws ComException
  {
    // The empty TableObject provides the IID to request and is filled by queryInterface. The
    // result is returned typed as DateDispatch.
    TableObject tableobject = new TableObject();
    iunknown.queryInterface(tableobject.getIID(), tableobject);
    return tableobject;
  }

  public TableFactory(
    TableFactory tablefactory)
  {
    super(tablefactory);
  }

  public static DateDispatch createTable(ClsCtx clsctx)
    throws ComException
  {
    TableObject tableobject;
    OleFunctions.oleRun(tableobject = new TableObject(clsid, clsctx));
    return tableobject;
  }

}
