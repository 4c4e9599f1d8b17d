/*
 * Extends ExtendedBase, declaring only its own uuid constant.
 */
package com.evnorex.ole.automation;

import unnamed.XorStringDecoder;

public interface ExtendedInterface extends com.evnorex.ole.automation.ExtendedBase {

    public static final String uuid = XorStringDecoder.decode("");

}
