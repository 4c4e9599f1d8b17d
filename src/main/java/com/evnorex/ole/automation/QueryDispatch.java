package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface QueryDispatch extends ApplicationDispatch {
    public static final String name = XorStringDecoder.decode("");

    ResultItem find(Variant variant, Variant variant1, Variant variant2) throws ComException;
}
