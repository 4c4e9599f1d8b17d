/*
 * Declares a PageObject subinterface that adds its own IID and no methods.
 */
package com.evnorex.ole.automation;

import unnamed.XorStringDecoder;

public interface PageRange extends PageObject
{
    String IID = XorStringDecoder.decode("");
}
