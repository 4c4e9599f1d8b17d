/*
 * Automation interface declaring VariantBool and Int32 getters and setters, plus a getter for a
 * ScheduleItem. Getters and setters are numbered separately, so get2 and set2 need not concern the
 * same value, and every method may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface FlagDispatch extends IDispatch {
   static final String scriptKey = XorStringDecoder.decode("");

   void set1(VariantBool param1) throws ComException;

   VariantBool get1() throws ComException;

   VariantBool get2() throws ComException;

   void set2(VariantBool param1) throws ComException;

   void set3(VariantBool param1) throws ComException;

   void set4(Int32 param1) throws ComException;

   Int32 get3() throws ComException;

   ScheduleItem get4() throws ComException;

   VariantBool get5() throws ComException;
}
