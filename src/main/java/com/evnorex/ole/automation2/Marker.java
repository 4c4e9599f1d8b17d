package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public abstract interface Marker
  extends IDispatch
{
  public static final String guid = unnamed.XorStringDecoder.decode("");
}
