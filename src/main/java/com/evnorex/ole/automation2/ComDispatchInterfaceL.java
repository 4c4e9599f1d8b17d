/*
 * IDispatch extension with no methods of its own, only its interface identifier iid.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface ComDispatchInterfaceL extends IDispatch {
   /**
    * Interface IID
    */

   static final String iid = XorStringDecoder.decode("");

}
