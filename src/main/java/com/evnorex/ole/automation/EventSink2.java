/*
 * Dispatch interface with no methods, holding only its identifier constant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface EventSink2 extends IDispatch {
  String IID_EventSink2 = XorStringDecoder.decode("");
}
