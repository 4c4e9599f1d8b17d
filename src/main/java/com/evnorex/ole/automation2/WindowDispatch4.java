/*
 * Declares a COM dispatch interface made only of parameterless getters, each able to throw
 * ComException. Values come back as JNIWrapper types, such as BStr text, Int32 numbers and
 * VariantBool flags, or as other wrapper interfaces such as ApplicationDispatch3, ScrollModeEnum2
 * and RecurrencePattern.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.ole.api.Sheet;
import com.evnorex.automation.ole.api.Window2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface WindowDispatch4 extends IDispatch
{

    public abstract IDispatch getDispatch()
        throws ComException;

    public abstract Window2 getWindow()
        throws ComException;

    public abstract Format getFormat()
        throws ComException;

    /**
     * Typed as ApplicationDispatch3, whereas ApplicationDispatch4.getApplication returns
     * ApplicationDispatch6, so the two results are not the same Java type.
     */
    public abstract ApplicationDispatch3 getApplication()
        throws ComException;

    public abstract BStr getText()
        throws ComException;

    public abstract BStr getCaption()
        throws ComException;

    public abstract Sheet getSheet()
        throws ComException;

    public abstract ScrollModeEnum2 getScrollMode()
        throws ComException;

    public abstract RecipientEntry getRecipientEntry()
        throws ComException;

    /**
     * getLeft and getTop return Int32 wrappers, so callers must read the number out of the
     * wrapper.
     */
    public abstract Int32 getLeft()
        throws ComException;

    /**
     * isVisible and isActive return VariantBool, the COM boolean wrapper, not a Java boolean.
     */
    public abstract VariantBool isVisible()
        throws ComException;

    public abstract Int32 getTop()
        throws ComException;

    public abstract RecurrencePattern getRecurrencePattern()
        throws ComException;

    public abstract VariantBool isActive()
        throws ComException;

    /**
     * Decoded once, when the interface is initialized, and shared by all users of the constant.
     */
    public static final String programId = XorStringDecoder.decode("");

}
