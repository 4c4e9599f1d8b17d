/*
 * Declares the string properties of a COM dispatch object: an e-mail address, three postal
 * addresses and a body, each read as a BStr.
 */
package com.evnorex.shell.win32.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.ole.automation.DocumentBase;

public interface ProfileObject extends DocumentBase
{
    BStr getEmailAddress() throws ComException;

    BStr getBusinessAddress() throws ComException;

    BStr getHomeAddress() throws ComException;

    BStr getOtherAddress() throws ComException;

    BStr getBody() throws ComException;
}
