/*
 * Extends IDispatch without new methods, carrying only the interface identifier string iid.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface ComDispatchInterfaceTG extends IDispatch {
   /**
    * Interface IID
    */

   static final String iid = XorStringDecoder.decode("");

}
