/*
 * Automation interface declaring a VariantBool setter, a VariantBool getter and a getter returning
 * Page; each may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface PropertyDispatch2 extends IDispatch {
   static final String scriptKey = XorStringDecoder.decode("");

   void set1(VariantBool param1) throws ComException;

   VariantBool get1() throws ComException;

   Page get2() throws ComException;
}
