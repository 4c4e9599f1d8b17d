/*
 * Declares IDispatch calls that return text as BStr, a date and time as COM Date, and parts of it
 * as Int32. The set and add calls each have a Date form and a Variant form, and both forms return
 * a Date.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface DateTimeApi extends IDispatch {
    /**
     * Implicitly static and final, and set once by XorStringDecoder.
     */
    String INTERFACE_NAME = XorStringDecoder.decode("");

    BStr getText() throws ComException;

    Date addDate(Date date) throws ComException;

    Date getDate() throws ComException;

    BStr getTextValue() throws ComException;

    Int32 getYear() throws ComException;

    Date setDate(Date date) throws ComException;

    Date getTime() throws ComException;

    Int32 getDay() throws ComException;

    VariantBool isEnabled() throws ComException;

    Int32 getMonth() throws ComException;

    /**
     * Variant counterpart of addDate; setDateVariant mirrors setDate in the same way.
     */
    Date addDateVariant(Variant value) throws ComException;

    BStr getTextAlt() throws ComException;

    Date setDateVariant(Variant value) throws ComException;

    BStr getTextName() throws ComException;
}
