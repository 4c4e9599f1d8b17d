/*
 * Creates or wraps COM objects of one class, named by a static CLSID, and returns them typed as
 * Settings. createDocument builds a DocumentObject from that CLSID and the caller's ClsCtx, then
 * passes it to OleFunctions.oleRun before returning it. wrapDocument instead attaches a new
 * DocumentObject to an existing IUnknown through queryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.impl.DocumentObject;
import unnamed.XorStringDecoder;

public final class DocumentFactory extends CoClass
{
  /**
   * Set once in the static block below; both getCLSID and createDocument read it.
   */
  final public static CLSID clsid;
  
  static 
  {
    clsid = CLSID.create(XorStringDecoder.decode(""));
  }
  
  public DocumentFactory()
  {
  }

  public DocumentFactory(
    DocumentFactory documentfactory)
  {
    super(documentfactory);
  }

  public static Settings wrapDocument(IUnknown iunknown)
    throws ComException
  {
    DocumentObject documentobject = new DocumentObject();
    iunknown.queryInterface(documentobject.getIID(), documentobject);
    return documentobject;
  }

  @Override
  public Object clone()
  {
    return new DocumentFactory(this);
  }

  public CLSID getCLSID()
  {
    return clsid;
  }

  public static Settings createDocument(ClsCtx clsctx)
    throws ComException
  {
    DocumentObject documentobject;
    OleFunctions.oleRun(documentobject = new DocumentObject(clsid, clsctx));
    return documentobject;
  }

}
