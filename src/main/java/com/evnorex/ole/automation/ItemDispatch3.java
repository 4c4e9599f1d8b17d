/*
 * Automation interface in which get2 and call1 both yield a ContainerView, with call1 taking a
 * TypeEnum argument. It also declares a BStr getter, a BStr setter and a no-argument run1.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface ItemDispatch3 extends IDispatch {
   static final String scriptKey = XorStringDecoder.decode("");

   BStr get1() throws ComException;

   ContainerView get2() throws ComException;

   ContainerView call1(TypeEnum enum1) throws ComException;

   void set1(BStr param1) throws ComException;

   void run1() throws ComException;
}
