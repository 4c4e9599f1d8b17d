/*
 * Produces Connection2 objects backed by Connection2Impl. One factory creates a new COM instance
 * for classId in a given execution context and calls oleRun on it. The other adopts an existing
 * COM object by querying it for the implementation's interface ID. getCLSID and clone tie the
 * class into the CoClass machinery.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.office.ole.automation.api.impl.Connection2Impl;
import unnamed.XorStringDecoder;

public final class Connection2CoClass extends CoClass
{
  /**
   * Class identifier for the connection class, decoded when the class loads and shared by all
   * instances.
   */
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

  public static Connection2 create(ClsCtx clsCtx) throws ComException
  {
    Connection2Impl connection = new Connection2Impl(classId, clsCtx);
    // Runs the newly created connection so that it is active before callers use it.
    OleFunctions.oleRun(connection);
    return connection;
  }

  public static Connection2 create(IUnknown unknown) throws ComException
  {
    Connection2Impl connection = new Connection2Impl();
    // The connection starts empty and receives the queried interface pointer; an unsupported
    // interface throws ComException.
    unknown.queryInterface(connection.getIID(), connection);
    return connection;
  }

  public Connection2CoClass()
  {
  }

  @Override
  public Object clone()
  {
    // Builds a copy through the copy constructor.
    return new Connection2CoClass(this);
  }

  public CLSID getCLSID()
  {
    return classId;
  }

  public Connection2CoClass(Connection2CoClass connection2CoClass)
  {
    super(connection2CoClass);
  }
}
