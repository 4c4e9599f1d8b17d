package com.evnorex.ole.automation;

import unnamed.XorStringDecoder;

public abstract interface ApplicationEvents
  extends EventsDispatch
{
  public static final String IID_ApplicationEvents = XorStringDecoder.decode("");
}
