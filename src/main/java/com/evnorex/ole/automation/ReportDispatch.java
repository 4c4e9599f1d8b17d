/*
 * Extends DocumentBase with two read-only BStr values, the header text and the footer text.
 */
package com.evnorex.ole.automation;

public interface ReportDispatch extends DocumentBase
{
	public final static String typeName = unnamed.XorStringDecoder.decode("");
    com.jniwrapper.win32.automation.types.BStr getHeaderText()
                    throws com.jniwrapper.win32.com.ComException;
    com.jniwrapper.win32.automation.types.BStr getFooterText()
                    throws com.jniwrapper.win32.com.ComException;
}
