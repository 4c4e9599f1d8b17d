/*
 * Offers two pairs of factories. createInstance and wrapUnknown produce a Row through RowImpl and
 * clsid, while the overloaded create produces a Table through TableImpl and classId. The creating
 * methods build the object from a CLSID and the caller's ClsCtx, then run OleFunctions.oleRun on
 * it before returning. The wrapping methods fill an empty impl by querying an existing IUnknown
 * for that impl's IID.
 */
package com.evnorex.ole.automation2;

import com.evnorex.office.ole.automation.api.impl.TableImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.office.api.automation2.impl.RowImpl;
import unnamed.XorStringDecoder;

public final class TableCoClass extends CoClass {

	public static final CLSID clsid;

	static
	{
		clsid = CLSID.create(XorStringDecoder.decode(""));
	}

	public TableCoClass(TableCoClass other)
	{
		super(other);
	}

	public static Row createInstance(ClsCtx clsCtx) throws ComException
	{
		RowImpl obj = new RowImpl(clsid, clsCtx);
		// OleRun puts the object into the running state before it is returned. Any ComException
		// propagates to the caller.
		OleFunctions.oleRun(obj);
		return obj;
	}

	public TableCoClass()
	{
	}

	public CLSID getCLSID()
	{
		return clsid;
	}

	public Object clone()
	{
		return new TableCoClass(this);
	}

	public static Row wrapUnknown(IUnknown unknown) throws ComException {
		RowImpl impl = new RowImpl();
		IID iid = impl.getIID();
		unknown.queryInterface(iid, impl);
		return  impl;
	}

  /**
   * A CLSID separate from clsid, initialized after the static block in textual order; the ClsCtx
   * overload of create uses it.
   */
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

  public static Table create(ClsCtx clsCtx) throws ComException
  {
    TableImpl table = new TableImpl(classId, clsCtx);
    OleFunctions.oleRun(table);
    return table;
  }

  /**
   * Overloads create(ClsCtx). The argument's static type decides between creating a new object and
   * wrapping an existing IUnknown.
   */
  public static Table create(IUnknown unknown) throws ComException
  {
    TableImpl table = new TableImpl();
    unknown.queryInterface(table.getIID(), table);
    return table;
  }
}
