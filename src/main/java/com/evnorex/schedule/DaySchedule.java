/*
 * Holds one day's trigger times as TimeOfDay values, kept in ascending order without duplicates,
 * and answers the next or previous trigger relative to a date. Slots arrive one at a time through
 * addSlot, from a split string through parseSlots, or every n minutes through fillInterval; both
 * bulk methods clear the list first. nextAfter and previousBefore rely on the sorted order: they
 * take the first later or last earlier slot of the same day, or else wrap to the first or last
 * slot of the adjacent day.
 */
package com.evnorex.schedule;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.apache.log4j.t;

import com.evnorex.cache.StringSplitter;
import com.evnorex.cache.TimeOfDay;

import unnamed.XorStringDecoder;

public final class DaySchedule extends ScheduleBase
{
    /**
     * Receives the message of any exception raised while nextAfter or previousBefore compute a
     * time.
     */
    private static final t LOG;
    /**
     * Raw Vector of TimeOfDay. addSlot's insertion keeps it ascending, which both searches and the
     * use of index 0 and the last index depend on.
     */
    private Vector slots;
    
    /**
     * Index-based removal, so an index outside the list throws from Vector.
     */
    public synchronized void removeAt(final int n) {
        this.slots.remove(n);
    }
    
    public TimeOfDay slotAt(final int n) {
        return (TimeOfDay) this.slots.get(n);
    }
    
    public boolean containsSlot(final TimeOfDay timeOfDay) {
        if (timeOfDay != null) {
            return this.slots.contains(timeOfDay);
        }
        return false;
    }
    
    /**
     * Parses the slots through parseSlots and passes n unchanged to StringSplitter.split.
     */
    public DaySchedule(final String times, final int n) throws Exception {
        this();
        this.parseSlots(times, n);
    }
    
    public DaySchedule() {
        this.slots = new Vector();
    }
    
    public DaySchedule(final int n) throws Exception {
        this();
        this.fillInterval(n);
    }
    
    /**
     * A null string or a null split result leaves the day empty. Each piece goes through addSlot
     * so the ordering and duplicate rules hold. An exception from parsing propagates and keeps the
     * slots added before it.
     */
    public void parseSlots(final String times, final int n) throws Exception {
        this.slots.clear();
        if (times != null) {
            new StringSplitter();
            final int n2 = n;
            String[] split;
            if ((split = StringSplitter.split(times, n2)) != null) {
                for (int i = 0; i < split.length; ++i) {
                    this.addSlot(TimeOfDay.parse(split[i]));
                }
            }
        }
    }
    
    /**
     * A null date means now, and only hour and minute are compared, so seconds are dropped. The
     * first slot for which isAfter holds becomes the result, set on the same day with seconds and
     * milliseconds zeroed. The method returns null when the day is empty, or after logging when
     * building the TimeOfDay throws.
     */
    @Override
    public Date nextAfter(final Date date) {
        final Calendar instance = Calendar.getInstance();
        if (this.slots.size() > 0) {
            if (date != null) {
                instance.setTime(date);
            }
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE; 13 and 14, set below, are
            // SECOND and MILLISECOND.
            final int value = instance.get(11);
            final int value2 = instance.get(12);
            try {
                final TimeOfDay timeOfDay = new TimeOfDay(value, value2);
                for (int i = 0; i < this.slots.size(); ++i) {
                    final TimeOfDay timeOfDay2;
                    if ((timeOfDay2 = (TimeOfDay) this.slots.get(i)).isAfter(timeOfDay)) {
                        instance.set(11, timeOfDay2.getHour());
                        instance.set(12, timeOfDay2.getMinute());
                        instance.set(13, 0);
                        instance.set(14, 0);
                        return instance.getTime();
                    }
                }
                // no slot left today: first slot of the next day
                final TimeOfDay timeOfDay3 = (TimeOfDay) this.slots.get(0);
                // Calendar is lenient by default, so day 31 + 1 in January normalises to February
                // 1. For slots 08:00 and 18:00 at 20:15, the result is 08:00 the next day.
                instance.set(5, instance.get(5) + 1);
                instance.set(11, timeOfDay3.getHour());
                instance.set(12, timeOfDay3.getMinute());
                instance.set(13, 0);
                instance.set(14, 0);
                return instance.getTime();
            }
            catch (Exception ex) {
                DaySchedule.LOG.m((Object)ex.getMessage());
                ex.printStackTrace();
            }
        }
        return null;
    }
    
    @Override
    public int count() {
        return this.slots.size();
    }
    
    // keeps the slots sorted by time of day
    public synchronized void addSlot(final TimeOfDay timeOfDay) throws Exception {
        if (timeOfDay == null) {
            throw new Exception(XorStringDecoder.decode(""));
        }
        if (!this.slots.contains(timeOfDay)) {
            boolean b = false;
            for (int i = 0; i < this.slots.size(); ++i) {
                if (((TimeOfDay) this.slots.get(i)).isAfter(timeOfDay)) {
                    this.slots.add(i, timeOfDay);
                    b = true;
                    break;
                }
            }
            if (!b) {
                this.slots.add(this.slots.size(), timeOfDay);
            }
        }
    }
    
    @Override
    public Date previousBefore(final Date date) {
        final Calendar instance = Calendar.getInstance();
        if (this.slots.size() > 0) {
            if (date != null) {
                instance.setTime(date);
            }
            final int value = instance.get(11);
            final int value2 = instance.get(12);
            try {
                final TimeOfDay timeOfDay = new TimeOfDay(value, value2);
                for (int i = this.slots.size() - 1; i >= 0; --i) {
                    final TimeOfDay timeOfDay2;
                    if ((timeOfDay2 = (TimeOfDay) this.slots.get(i)).isBefore(timeOfDay)) {
                        instance.set(11, timeOfDay2.getHour());
                        instance.set(12, timeOfDay2.getMinute());
                        instance.set(13, 0);
                        instance.set(14, 0);
                        return instance.getTime();
                    }
                }
                // no earlier slot today: last slot of the previous day
                final TimeOfDay timeOfDay3 = (TimeOfDay) this.slots.get(this.slots.size() - 1);
                // Lenient normalisation turns March 1 - 1 into the last day of February.
                instance.set(5, instance.get(5) - 1);
                instance.set(11, timeOfDay3.getHour());
                instance.set(12, timeOfDay3.getMinute());
                instance.set(13, 0);
                instance.set(14, 0);
                return instance.getTime();
            }
            catch (Exception ex) {
                DaySchedule.LOG.m((Object)ex.getMessage());
                ex.printStackTrace();
            }
        }
        return null;
    }
    
    // one slot every n minutes over the whole day
    public void fillInterval(final int n) throws Exception {
        this.slots.clear();
        if (n < 1) {
            throw new Exception(XorStringDecoder.decode("") + n);
        }
        int n2 = 0;
        while (n2 < 1440) {
            this.addSlot(new TimeOfDay(n2 / 60, n2 % 60));
            n2 += n;
        }
    }
    
    static {
        LOG = t.F(DaySchedule.class);
    }
}
