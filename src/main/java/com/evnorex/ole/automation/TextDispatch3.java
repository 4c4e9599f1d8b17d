/*
 * Adds two BStr getters and its own scriptKey constant to SiteApi; both getters may throw
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface TextDispatch3 extends SiteApi {
   static final String scriptKey = XorStringDecoder.decode("");

   BStr get1() throws ComException;

   BStr get2() throws ComException;
}
