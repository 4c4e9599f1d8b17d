/*
 * Connects one COM class ID to the Document wrapper, which both factories return as
 * ShapeCollectionItem. One factory starts a running object for the class in a given context. The
 * other fills a fresh wrapper from an IUnknown the caller already holds.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.office.ole.automation.impl.Document;
import unnamed.XorStringDecoder;

public final class DocumentCoClass3 extends CoClass {
   public static final CLSID classId;

   static {
      // Set once during class initialization and shared by all instances and both factories.
      classId = CLSID.create(XorStringDecoder.decode(""));
   }

   public CLSID getCLSID() {
      return this.classId;
   }

   public static ShapeCollectionItem fromUnknown(IUnknown unknown) throws ComException {
      Document obj = new Document();
      // The empty Document is filled by queryInterface with the interface named by its IID; an
      // exception leaves before the return.
      unknown.queryInterface(obj.getIID(), obj);
      return obj;
   }

   public DocumentCoClass3() {
   }

   public DocumentCoClass3(DocumentCoClass3 source) {
      super(source);
   }

   @Override
   public Object clone() {
      // Delegates to the copy constructor, so the clone is again a DocumentCoClass3.
      return new DocumentCoClass3(this);
   }

   public static ShapeCollectionItem createRunning(ClsCtx clsCtx) throws ComException {
      Document obj;
      // The wrapper is bound to classId and clsCtx, then passed to oleRun; the same object is
      // returned afterwards.
      OleFunctions.oleRun(obj = new Document(classId, clsCtx));
      return obj;
   }
}
