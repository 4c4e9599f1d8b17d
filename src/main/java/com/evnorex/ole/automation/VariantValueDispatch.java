/*
 * Extends PropertyDispatch2 with a Variant setter, set2, and a Variant getter, get3, whose numbers
 * continue after the inherited set1, get1 and get2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface VariantValueDispatch extends PropertyDispatch2 {
   static final String scriptKey = XorStringDecoder.decode("");

   void set2(Variant param1) throws ComException;

   Variant get3() throws ComException;
}
