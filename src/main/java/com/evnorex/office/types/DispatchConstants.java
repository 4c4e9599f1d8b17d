package com.evnorex.office.types;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface DispatchConstants extends IDispatch
{
    static final String typeLibraryName = XorStringDecoder.decode("");
}
