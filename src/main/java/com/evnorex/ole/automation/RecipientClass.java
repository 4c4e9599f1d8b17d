/*
 * Wraps a COM coclass with a fixed classId and returns Document2 interfaces through Document2Impl.
 * The interface is obtained either by querying an existing object or by creating and running a new
 * one. clone delegates to the CoClass copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.Document2Impl;
import unnamed.XorStringDecoder;

public final class RecipientClass extends CoClass {
  
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));
  public CLSID getCLSID() {
    return classId;
  }
  
  public RecipientClass(RecipientClass cloneable) {
    super(cloneable);
  }
  
  public RecipientClass() {
  }
  
  public Object clone() {
    return new RecipientClass(this);
  }
  
  /**
   * Queries the supplied object for Document2Impl's IID and returns the wrapper that the query
   * filled. Errors arrive as ComException.
   */
  public static Document2 queryInterface(IUnknown recipient) throws ComException {
    Document2Impl application = new Document2Impl();
    recipient.queryInterface(application.getIID(), application);
    return application;
  }

  /**
   * Creates a new classId instance in the given context and calls oleRun on it before handing it
   * back.
   */
  public static Document2 create(ClsCtx clsCtx) throws ComException {
    Document2Impl application = new Document2Impl(classId, clsCtx);
    OleFunctions.oleRun(application);
    return application;
  }
  
}
