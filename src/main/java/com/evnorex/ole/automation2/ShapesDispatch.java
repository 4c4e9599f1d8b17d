package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public interface ShapesDispatch extends IDispatch {
    static final String IDENTIFIER = unnamed.XorStringDecoder.decode("");
}
