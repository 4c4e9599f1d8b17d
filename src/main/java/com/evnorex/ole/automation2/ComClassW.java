package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.RangeDispatch3Impl;
import unnamed.XorStringDecoder;

public final class ComClassW extends CoClass {
     /**
     * CLSID of the class
     */
   public final static CLSID clsid = CLSID.create(XorStringDecoder.decode(""));

   /**
    * @param iUnknown source object
    * @return the class wrapper for the given iUnknown
    */
   public static RangeDispatch3 wrap(final IUnknown iUnknown) throws ComException {
       RangeDispatch3Impl result = new RangeDispatch3Impl();
       iUnknown.queryInterface(result.getIID(), result);
       return result;
   }

   public ComClassW() {
   }

   /**
    * @param clsctx The ClsCtx enumeration defining the execution context of a class object.
    * @return newly instantiated object
    */
   public static RangeDispatch3 create(final ClsCtx clsctx) throws ComException {
       RangeDispatch3Impl result = new RangeDispatch3Impl(clsid, clsctx);
       OleFunctions.oleRun(result);
       return result;
   }

   public CLSID getCLSID() {
       return clsid;
   }

   public ComClassW(ComClassW original) {
       super(original);
   }

   @Override
   public Object clone() {
       return new ComClassW(this);
   }
}
