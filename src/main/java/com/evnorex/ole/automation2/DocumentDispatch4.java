/*
 * Declares a COM dispatch interface whose getters return BStr text, VariantBool flags and other
 * wrapper interfaces, and whose setters write accounts and a read-only flag. Every call can throw
 * ComException. Accounts can be written one at a time or as an array.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface DocumentDispatch4 extends IDispatch
{

    public abstract BStr getTitle()
        throws ComException;

    public abstract Account getAccount()
        throws ComException;

    public abstract Format getFormat()
        throws ComException;

    public abstract Sheet getSheet()
        throws ComException;

    public abstract FrameDispatch getFrame()
        throws ComException;

    public abstract IDispatch getDispatch()
        throws ComException;

    public abstract Window2 getWindow()
        throws ComException;

    public abstract void setAccount(Account account)
        throws ComException;

    /**
     * Takes the read-only flag as a VariantBool, the same type isReadOnly returns.
     */
    public abstract void setReadOnly(VariantBool variantbool)
        throws ComException;

    public abstract VariantBool isReadOnly()
        throws ComException;

    /**
     * Takes an array of Account instead of a single one; the interface has no getter that returns
     * an array.
     */
    public abstract void setAccounts(Account aaccount[])
        throws ComException;

    public static final String programId = XorStringDecoder.decode("");

}
