package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public interface Listener
  extends IDispatch
{
    /**
     * IID of this interface.
     */
    public static final String iid = unnamed.XorStringDecoder.decode("");
}
