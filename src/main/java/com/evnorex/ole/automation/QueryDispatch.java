/*
 * Extends ApplicationDispatch with a find that takes three Variant criteria and returns a
 * ResultItem, four calls that each return a Window2, a BStr setter, and Int32 and IUnknown
 * getters. name and scriptKey are decoded once, at interface initialization.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.IUnknown;
import com.evnorex.ole.automation2.ApplicationDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface QueryDispatch extends ApplicationDispatch {
    public static final String name = XorStringDecoder.decode("");

    ResultItem find(Variant variant, Variant variant1, Variant variant2) throws ComException;

   /**
    * As an interface field, scriptKey is implicitly public even though it is declared only static
    * final.
    */
   static final String scriptKey = XorStringDecoder.decode("");

   /**
    * call1 is the only Window2 call that takes a ShapeTypeEnum; call2 and call4 each take one
    * Variant, and call3 takes a BStr and a Variant.
    */
   Window2 call1(BStr param1, ShapeTypeEnum param2, Variant param3, Variant param4) throws ComException;

   Window2 call2(Variant param1) throws ComException;

   void set1(BStr param1) throws ComException;

   Window2 call3(BStr param1, Variant param2) throws ComException;

   Window2 call4(Variant param1) throws ComException;

   Int32 get1() throws ComException;

   IUnknown get2() throws ComException;
}
