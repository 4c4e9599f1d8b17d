/*
 * Produces Document2 objects for one COM class. create binds a Document2Impl to CLSID_DOCUMENT in
 * the given class context and passes it through OleFunctions.oleRun before returning it. wrap
 * instead queries an existing IUnknown for the implementation's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.office.ole.automation.library.impl.Document2Impl;
import unnamed.XorStringDecoder;

public final class DocumentCoClass extends CoClass {
  public static final CLSID CLSID_DOCUMENT = CLSID.create(XorStringDecoder.decode(""));

  public static Document2 create(ClsCtx var0) throws ComException {
    Document2Impl var1;
    OleFunctions.oleRun(var1 = new Document2Impl(CLSID_DOCUMENT, var0));
    return var1;
  }

  public DocumentCoClass(DocumentCoClass var1) {
    super(var1);
  }

  public CLSID getCLSID() {
    return CLSID_DOCUMENT;
  }

  /**
   * var1 is built with no CLSID and then filled by queryInterface; a ComException from the query
   * reaches the caller.
   */
  public static Document2 wrap(IUnknown var0) throws ComException {
    Document2Impl var1 = new Document2Impl();
    var0.queryInterface(var1.getIID(), var1);
    return var1;
  }

  public DocumentCoClass() {
  }

  @Override
  public Object clone() {
    return new DocumentCoClass(this);
  }
}
