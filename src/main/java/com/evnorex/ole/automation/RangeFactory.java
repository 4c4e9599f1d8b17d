/*
 * Produces Range objects for one COM class whose CLSID is created in a static block. createRange
 * builds a RangeObject from that CLSID and the caller's ClsCtx, then runs it through
 * OleFunctions.oleRun. wrapRange binds a fresh RangeObject to an existing IUnknown through
 * queryInterface. clone copies the factory through the copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.impl.RangeObject;
import unnamed.XorStringDecoder;

public final class RangeFactory extends CoClass
{
  final public static CLSID clsid;
  	
  public RangeFactory(
    RangeFactory rangefactory)
  {
    super(rangefactory);
  }

  public RangeFactory()
  {
  }

  public CLSID getCLSID()
  {
    return clsid;
  }

  public static Range wrapRange(IUnknown iunknown)
    throws ComException
  {
    RangeObject rangeobject = new RangeObject();
    iunknown.queryInterface(rangeobject.getIID(), rangeobject);
    return rangeobject;
  }

  public static Range createRange(ClsCtx clsctx)
    throws ComException
  {
    RangeObject rangeobject;
    OleFunctions.oleRun(rangeobject = new RangeObject(clsid, clsctx));
    return rangeobject;
  }

  @Override
  public Object clone()
  {
    return new RangeFactory(this);
  }
  /**
   * Placing this block at the end of the class is harmless: the language runs it during class
   * initialization, before createRange or getCLSID can read clsid.
   */
  static
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }
}
