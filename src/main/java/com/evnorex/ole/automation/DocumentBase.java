/*
 * Document interface over IDispatch that adds setting an item and saving under a file name with a
 * format.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.IDispatch;

public interface DocumentBase extends IDispatch
{

    void setItem(IDispatch item) throws ComException;

    void saveAs(BStr fileName, Variant format) throws ComException;

}
