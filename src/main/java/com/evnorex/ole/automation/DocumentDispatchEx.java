/*
 * Extends DocumentDispatch3, adding only its own uuid constant.
 */
package com.evnorex.ole.automation;

import unnamed.XorStringDecoder;

public interface DocumentDispatchEx extends DocumentDispatch3 {

    public static final String uuid = XorStringDecoder.decode("");

}
