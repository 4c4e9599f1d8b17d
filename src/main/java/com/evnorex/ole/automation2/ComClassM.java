package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.IWorkbookDispatchImpl;
import unnamed.XorStringDecoder;

public final class ComClassM extends CoClass {
   /**
     * CLSID of the class
     */
   public final static CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

   /**
    * @param iUnknown source object
    * @return the class wrapper for the given iUnknown
    */
   public static IWorkbookDispatch wrap(final IUnknown iUnknown) throws ComException {
       IWorkbookDispatchImpl result = new IWorkbookDispatchImpl();
       iUnknown.queryInterface(result.getIID(), result);
       return result;
   }

   public ComClassM() {
   }

   public ComClassM(ComClassM original) {
       super(original);
   }

   /**
    * @param clsctx The ClsCtx enumeration defining the execution context of a class object.
    * @return newly instantiated object
    */
   public static IWorkbookDispatch create(final ClsCtx clsctx) throws ComException {
       IWorkbookDispatchImpl result = new IWorkbookDispatchImpl(clsid, clsctx);
       OleFunctions.oleRun(result);
       return result;
   }

   public CLSID getCLSID() {
       return clsid;
   }

   @Override
   public Object clone() {
       return new ComClassM(this);
   }
}
