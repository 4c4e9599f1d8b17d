/*
 * Wraps a COM coclass with a fixed classId whose static helpers return the TextDispatch2 interface
 * via TextDispatch2Impl. The interface is obtained either by querying an existing object or by
 * creating and running a new instance. Copies go through CoClass's copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.objectsB.TextDispatch2Impl;
import unnamed.XorStringDecoder;

public final class MailFolderClass extends CoClass {
  
  public static final CLSID classId = CLSID.create(XorStringDecoder.decode(""));
  public CLSID getCLSID() {
    return classId;
  }
  
  public MailFolderClass(MailFolderClass cloneable) {
    super(cloneable);
  }
  
  public MailFolderClass() {
  }
  
  public Object clone() {
    return new MailFolderClass(this);
  }
  
  /**
   * Starts from an empty TextDispatch2Impl and lets queryInterface on the given object fill it for
   * that IID. Any ComException is left to the caller.
   */
  public static TextDispatch2 queryInterface(IUnknown folder) throws ComException {
    TextDispatch2Impl application = new TextDispatch2Impl();
    folder.queryInterface(application.getIID(), application);
    return application;
  }

  /**
   * Creates a new instance of classId under clsCtx, then oleRun puts it in the running state
   * before it is returned.
   */
  public static TextDispatch2 create(ClsCtx clsCtx) throws ComException {
    TextDispatch2Impl application = new TextDispatch2Impl(classId, clsCtx);
    OleFunctions.oleRun(application);
    return application;
  }
  
}
