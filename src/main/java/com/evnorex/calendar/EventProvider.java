package com.evnorex.calendar;

import java.util.Calendar;
import java.util.Vector;

/**
 * Provides a listing of events over a specified time range.
 */
public interface EventProvider
{
    /**
     * Returns a list of events that occur over the given date range.
     * 
     * @param dateRange the range over which to provide events.
     * @return list of events.
     */
    public Vector getEvents(Calendar dateRange, boolean followState);
    
}
