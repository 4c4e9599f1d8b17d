package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.ParametersImpl;
import unnamed.XorStringDecoder;

public final class ComClassF extends CoClass {

    /**
    * CLSID of the class
    */
   public final static CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
   

   public ComClassF(ComClassF original) {
       super(original);
   }

   /**
    * @param iUnknown source object
    * @return the class wrapper for the given iUnknown
    */
   public static Parameters wrap(final IUnknown iUnknown) throws ComException {
       ParametersImpl result = new ParametersImpl();
       iUnknown.queryInterface(result.getIID(), result);
       return result;
   }

   public ComClassF() {
   }

   /**
    * @param clsctx The ClsCtx enumeration defining the execution context of a class object.
    * @return newly instantiated object
    */
   public static Parameters create(final ClsCtx clsctx) throws ComException {
       ParametersImpl result = new ParametersImpl(clsid, clsctx);
       OleFunctions.oleRun(result);
       return result;
   }

   public CLSID getCLSID() {
       return clsid;
   }

   @Override
   public Object clone() {
       return new ComClassF(this);
   }
}
