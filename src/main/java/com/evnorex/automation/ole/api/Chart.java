/*
 * Declares the calls this COM object offers on top of ComObject's handle and dispatch getters.
 * getSeries takes five positional Variant arguments and getSeriesByName a single Variant, and both
 * return a Worksheet wrapper.
 */
package com.evnorex.automation.ole.api;

import com.jniwrapper.Int;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface Chart extends ComObject {
    String PROG_ID = XorStringDecoder.decode("");

    Int getChartType() throws ComException;
    IUnknown getChartArea() throws ComException;
    Document2 getTitleRange() throws ComException;
    Worksheet getSeries(Variant first, Variant second, Variant third, Variant fourth, Variant fifth) throws ComException;
    Worksheet getSeriesByName(Variant name) throws ComException;
}
