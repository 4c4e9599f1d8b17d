/*
 * Builds the virtual method table that lets COM callers reach a Java-side recurrence pattern
 * object. The constructor hands the class metadata to the inherited IDispatch table and then
 * appends one callback per interface member, each returning an HResult status. Property reads
 * return their value by writing through a Pointer argument. Property writes take the new value
 * directly and return nothing besides the status. The members cover the shared application, class,
 * session and parent accessors, then the day, week mask, month, interval, instance, occurrence
 * count, duration, start and end settings of a pattern, and last a lookup of one occurrence by
 * date.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.os.windows.outlook.outlook.OlDaysOfWeek;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.OlRecurrenceType;
import com.evnorex.os.windows.outlook.outlook.impl.ExceptionsImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._AppointmentItemImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

/**
 * Adds no fields of its own, so every instance's behaviour comes from the callbacks registered in
 * the constructor and the inherited IDispatch table.
 */
public class RecurrencePatternVTBL extends IDispatchVTBL
{
    /**
     * Each entry pairs a member name with an HResult return and a parameter list. getDayOfMonth
     * has a single Pointer to Int32 and marks slot 0 as the result. getOccurrence takes its Date
     * input first, so its appointment Pointer is marked at slot 1. setDayOfMonth has one bare
     * Int32 and no index, so nothing is written back to the caller.
     */
    public RecurrencePatternVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Super runs first, so the IDispatch entries are in place before the recurrence members
        // are added after them. COM tables are positional, so the array below must follow the
        // interface's method order: moving or inserting one entry shifts every later slot, and
        // callers would reach the wrong member.
        super(classMetaInfo);

        // the trailing index marks the position of the returned (out) parameter
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new OlObjectClass())}, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getDayOfMonth", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "setDayOfMonth", new HResult(), new Parameter[]{new Int32()}),
            new VirtualMethodCallback(this, "getDayOfWeekMask", new HResult(), new Parameter[]{new Pointer(new OlDaysOfWeek())}, 0),
            new VirtualMethodCallback(this, "setDayOfWeekMask", new HResult(), new Parameter[]{new OlDaysOfWeek()}),
            new VirtualMethodCallback(this, "getDuration", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "setDuration", new HResult(), new Parameter[]{new Int32()}),
            new VirtualMethodCallback(this, "getEndTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
            new VirtualMethodCallback(this, "setEndTime", new HResult(), new Parameter[]{new Date()}),
            new VirtualMethodCallback(this, "getExceptions", new HResult(), new Parameter[]{new Pointer(new ExceptionsImpl())}, 0),
            new VirtualMethodCallback(this, "getInstance", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "setInstance", new HResult(), new Parameter[]{new Int32()}),
            new VirtualMethodCallback(this, "getInterval", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "setInterval", new HResult(), new Parameter[]{new Int32()}),
            new VirtualMethodCallback(this, "getMonthOfYear", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "setMonthOfYear", new HResult(), new Parameter[]{new Int32()}),
            new VirtualMethodCallback(this, "getNoEndDate", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setNoEndDate", new HResult(), new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback(this, "getOccurrences", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "setOccurrences", new HResult(), new Parameter[]{new Int32()}),
            new VirtualMethodCallback(this, "getPatternEndDate", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
            new VirtualMethodCallback(this, "setPatternEndDate", new HResult(), new Parameter[]{new Date()}),
            new VirtualMethodCallback(this, "getPatternStartDate", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
            new VirtualMethodCallback(this, "setPatternStartDate", new HResult(), new Parameter[]{new Date()}),
            new VirtualMethodCallback(this, "getRecurrenceType", new HResult(), new Parameter[]{new Pointer(new OlRecurrenceType())}, 0),
            new VirtualMethodCallback(this, "setRecurrenceType", new HResult(), new Parameter[]{new OlRecurrenceType()}),
            new VirtualMethodCallback(this, "getRegenerate", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setRegenerate", new HResult(), new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback(this, "getStartTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
            new VirtualMethodCallback(this, "setStartTime", new HResult(), new Parameter[]{new Date()}),
            new VirtualMethodCallback(this, "getOccurrence", new HResult(), new Parameter[]{new Date(), new Pointer(new _AppointmentItemImpl())}, 1),
        });
    }
}
