/*
 * Declares an automation collection of RecurrencePattern objects with a count, Variant-keyed get
 * and find, and a current pattern. Its date arithmetic derives a new Date from a starting Date and
 * one or more patterns.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.XorStringDecoder;

public interface RecurrencePatterns extends IDispatch {
    public static final String name = XorStringDecoder.decode("");

    /**
     * The two shift overloads differ in where the array goes: here it is the second argument, in
     * the other it is the third.
     */
    Date shift(Date date, RecurrencePattern recurrencepatternarray[],
            RecurrencePattern recurrencepattern) throws ComException;

    Int32 getCount() throws ComException;

    Date shift(Date date, RecurrencePattern recurrencepattern, RecurrencePattern currentPatternArray[]) throws ComException;

    RecurrencePattern getPattern(Variant variant) throws ComException;

    RecurrencePattern findPattern(Variant variant) throws ComException;

    /**
     * shiftBy takes two single patterns instead of an array.
     */
    Date shiftBy(Date date, RecurrencePattern currentPattern, RecurrencePattern secondPatterns) throws ComException;

    RecurrencePattern getCurrentPattern() throws ComException;

    IUnknown getSource() throws ComException;

    /**
     * addDate and toDate each map one Date to another without taking a pattern argument.
     */
    Date addDate(Date date) throws ComException;

    Date toDate(Date date) throws ComException;
}
