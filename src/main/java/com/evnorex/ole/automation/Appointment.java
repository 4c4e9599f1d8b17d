/*
 * Declares the COM dispatch methods of a scheduled entry: start time, duration, recurrence,
 * all-day, status fields, subject, location, recipients and an attached control. Values cross the
 * boundary as jniwrapper types (numbers as Int32, flags as VariantBool, text as BStr, times as the
 * COM Date type), so callers wrap and unwrap Java values around each call. Each method declares
 * ComException.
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

public interface Appointment extends IDispatch
{
   public static final String iid = XorStringDecoder.decode("");

    Int32 getImportance()
        throws ComException;

    void setBusyStatus(Int32 value)
        throws ComException;

    /**
     * Takes an Orientation, the same type getResponse returns, rather than an Int32 like the other
     * status setters.
     */
    void setOrientation(Orientation pResponseType0)
        throws ComException;

    void setDuration(Int32 pInterval0)
        throws ComException;

    Int32 getDuration()
        throws ComException;

    void setReminder(Int32 value)
        throws ComException;

    Date getStartTime()
        throws ComException;

    /**
     * Looks up one recipient by an index wrapped in a Variant and returns it as a
     * DocumentDispatch3.
     */
    DocumentDispatch3 getRecipient(Variant pIndex0)
        throws ComException;

    VariantBool isAllDay()
        throws ComException;

    ControlDispatch getControl()
        throws ComException;

    VariantBool isRecurring()
        throws ComException;

    Date getCreated()
        throws ComException;

    /**
     * Recurrence is configured through three separate setters: this one, setRecurrenceEnd and
     * setRecurrenceType. The interface itself imposes no call order among them.
     */
    void setRecurring(VariantBool value)
        throws ComException;

    void setSensitivity(Int32 value)
        throws ComException;

    Orientation getResponse()
        throws ComException;

    /**
     * getStatus, getBusyStatus and getResponseStatus are distinct calls, and each returns its own
     * Int32.
     */
    Int32 getStatus()
        throws ComException;

    void setStartTime(Date value)
        throws ComException;

    void setStatus(Int32 value)
        throws ComException;

    Int32 getBusyStatus()
        throws ComException;

    void setAllDay(VariantBool value)
        throws ComException;

    Int32 getSensitivity()
        throws ComException;

    Int32 getReminderMinutes()
        throws ComException;

    void setSubject(BStr pValue0)
        throws ComException;

    Int32 getResponseStatus()
        throws ComException;

    BStr getLocation()
        throws ComException;

    /**
     * Creation and modification times can be written as well as read, through setCreated and
     * setModified.
     */
    void setCreated(Date value)
        throws ComException;

    Date getModified()
        throws ComException;

    void setMeetingStatus(Int32 value)
        throws ComException;

    void setModified(Date value)
        throws ComException;

    Date getRecurrenceEnd()
        throws ComException;

    void setRecurrenceEnd(Date value)
        throws ComException;

    /**
     * Only a setter for the recurrence type is declared; this interface has no matching getter.
     */
    void setRecurrenceType(Int32 pInterval0)
        throws ComException;
}
