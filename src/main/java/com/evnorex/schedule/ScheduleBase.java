/*
 * Source of trigger times: subclasses answer relative to a given date, and next and previous apply
 * that to the current moment.
 */
package com.evnorex.schedule;

import java.util.Date;

public abstract class ScheduleBase
{
    public abstract int count();
    
    public Date previous() {
        return this.previousBefore(new Date());
    }
    
    public Date next() {
        return this.nextAfter(new Date());
    }
    
    public abstract Date nextAfter(final Date p0);
    
    public abstract Date previousBefore(final Date p0);
}
