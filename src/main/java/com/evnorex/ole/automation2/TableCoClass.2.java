package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.office.ole.automation.api.impl.TableImpl;
import unnamed.XorStringDecoder;

public final class TableCoClass extends CoClass
{
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

  public static Table create(ClsCtx clsCtx) throws ComException
  {
    TableImpl table = new TableImpl(classId, clsCtx);
    OleFunctions.oleRun(table);
    return table;
  }

  public static Table create(IUnknown unknown) throws ComException
  {
    TableImpl table = new TableImpl();
    unknown.queryInterface(table.getIID(), table);
    return table;
  }

  public TableCoClass()
  {
  }

  @Override
  public Object clone()
  {
    return new TableCoClass(this);
  }

  public CLSID getCLSID()
  {
    return classId;
  }

  public TableCoClass(TableCoClass tableCoClass)
  {
    super(tableCoClass);
  }
}
