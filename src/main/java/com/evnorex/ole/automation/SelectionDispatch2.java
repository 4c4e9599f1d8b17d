/*
 * Automation interface with BStr and VariantBool getters and setters, whose get1 leads to a
 * DocumentDispatch3. Getters and setters are numbered apart, and each may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface SelectionDispatch2 extends IDispatch {
   static final String scriptKey = XorStringDecoder.decode("");

   void set1(BStr param1) throws ComException;

   DocumentDispatch3 get1() throws ComException;

   void set2(VariantBool param1) throws ComException;

   BStr get2() throws ComException;

   VariantBool get3() throws ComException;
}
