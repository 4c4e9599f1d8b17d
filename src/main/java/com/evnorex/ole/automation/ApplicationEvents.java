/*
 * Dispatch interface that adds no methods to EventsDispatch, only an identifier string built by
 * XorStringDecoder.decode when the interface is initialized.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.EventsDispatch;
import unnamed.XorStringDecoder;

public abstract interface ApplicationEvents
  extends EventsDispatch
{
  public static final String IID_ApplicationEvents = XorStringDecoder.decode("");
}
