/*
 * Declares a COM automation interface, reached through IDispatch, whose members each return one
 * value of the underlying object as a JNIWrapper type: text as BStr, flags as VariantBool, and
 * related objects as other wrapper interfaces. Every call can throw ComException, so callers must
 * handle failure on each read. Only findRecipientEntry takes an argument; every other member is a
 * parameterless getter.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.XorStringDecoder;

public interface ApplicationDispatch4 extends IDispatch
{

    /**
     * Takes a ComEnumerationC as its only input and returns a RecipientEntry, whereas
     * getRecipientEntry below returns one with no argument.
     */
    public abstract RecipientEntry findRecipientEntry(ComEnumerationC comenumerationc)
        throws ComException;

    public abstract CellApi getCellApi()
        throws ComException;

    public abstract Sheet getSheet()
        throws ComException;

    public abstract RecipientEntry getRecipientEntry()
        throws ComException;

    public abstract RecurrencePattern getRecurrencePattern()
        throws ComException;

    public abstract StateEnum getState()
        throws ComException;

    public abstract BStr getCaption()
        throws ComException;

    public abstract IUnknown getUnknown()
        throws ComException;

    public abstract IDispatch getParent()
        throws ComException;

    public abstract Window2 getWindow()
        throws ComException;

    public abstract BStr getName()
        throws ComException;

    public abstract BStr getPath()
        throws ComException;

    /**
     * Typed as ApplicationDispatch6, unlike WindowDispatch4.getApplication, which returns
     * ApplicationDispatch3, so the two results cannot be assigned to each other's type.
     */
    public abstract ApplicationDispatch6 getApplication()
        throws ComException;

    public abstract Format getFormat()
        throws ComException;

    /**
     * The VariantBool members (isSaved, getVisible, getAutoFlag, isEnabled) return the COM boolean
     * wrapper, not a Java boolean, so callers must convert the value themselves.
     */
    public abstract VariantBool isSaved()
        throws ComException;

    public abstract VariantBool getVisible()
        throws ComException;

    public abstract VariantBool getAutoFlag()
        throws ComException;

    public abstract VariantBool isEnabled()
        throws ComException;

    /**
     * Computed once, when the interface is initialized, by passing a literal through
     * XorStringDecoder; every user of the constant shares that one decoded value.
     */
    public static final String programId = XorStringDecoder.decode("");

}
