/*
 * Produces DocumentItem objects for one COM class whose CLSID is set in the static block.
 * createLink builds a LinkObject from that CLSID and the given ClsCtx, then runs it through
 * OleFunctions.oleRun. wrapLink binds a fresh LinkObject to an existing IUnknown through
 * queryInterface. clone returns a new factory built by the copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.impl.LinkObject;
import unnamed.XorStringDecoder;

public final class LinkFactory extends CoClass
{
  final public static CLSID clsid;
  
  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }
  
  public LinkFactory(
    LinkFactory linkfactory)
  {
    super(linkfactory);
  }

  @Override
  public Object clone()
  {
    return new LinkFactory(this);
  }

  public static DocumentItem wrapLink(IUnknown iunknown)
    throws ComException
  {
    // The new LinkObject provides the IID through getIID and receives the queried interface. Any
    // ComException from queryInterface reaches the caller.
    LinkObject linkobject = new LinkObject();
    iunknown.queryInterface(linkobject.getIID(), linkobject);
    return linkobject;
  }

  public LinkFactory()
  {
  }

  public static DocumentItem createLink(ClsCtx clsctx)
    throws ComException
  {
    LinkObject linkobject;
    OleFunctions.oleRun(linkobject = new LinkObject(clsid, clsctx));
    return linkobject;
  }

  public CLSID getCLSID()
  {
    return clsid;
  }

}
