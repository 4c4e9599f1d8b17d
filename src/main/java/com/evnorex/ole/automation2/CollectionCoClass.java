/*
 * Creates or attaches CollectionDispatch objects through CollectionDispatchImpl. create(ClsCtx)
 * creates a fresh instance from classId in the requested context and runs it. create(IUnknown)
 * reuses an existing COM object by querying it for the implementation's IID. clone and the copy
 * constructor follow the usual CoClass pattern.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.office.ole.automation.api.impl.CollectionDispatchImpl;
import unnamed.XorStringDecoder;

public final class CollectionCoClass extends CoClass
{
  /**
   * Class identifier used to create new collections; it is decoded once when the class loads.
   */
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));

  public CLSID getCLSID()
  {
    return classId;
  }

  public CollectionCoClass()
  {
  }

  @Override
  public Object clone()
  {
    // Returns a new instance built from this one through the copy constructor.
    return new CollectionCoClass(this);
  }

  public static CollectionDispatch create(ClsCtx clsCtx) throws ComException
  {
    CollectionDispatchImpl collection = new CollectionDispatchImpl(classId, clsCtx);
    // Puts the new collection into the running state; a failure surfaces as ComException and
    // nothing is returned.
    OleFunctions.oleRun(collection);
    return collection;
  }

  public static CollectionDispatch create(IUnknown unknown) throws ComException
  {
    CollectionDispatchImpl collection = new CollectionDispatchImpl();
    // Fills the empty wrapper from the given object; this throws ComException if the object lacks
    // the interface.
    unknown.queryInterface(collection.getIID(), collection);
    return collection;
  }

  public CollectionCoClass(CollectionCoClass collectionCoClass)
  {
    super(collectionCoClass);
  }
}
