/*
 * Extends DocumentBase with getters for name, category and keywords, each returned as a BStr.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface ExtendedDocument extends DocumentBase
{
    BStr getName() throws ComException;

    BStr getCategory() throws ComException;

    BStr getKeywords() throws ComException;
}
