/*
 * Combines seven DaySchedules, one for each Calendar DAY_OF_WEEK value from 1 (Sunday) to 7
 * (Saturday), into a weekly timetable. daySlots maps a day number to its DaySchedule and gives
 * null for any other number. The per-slot accessors go through daySlots, while setDaySlots and
 * setDayInterval replace a whole day. nextAfter and previousBefore search the date's own day first
 * and then step one day at a time around the week, so a week without any slot yields null.
 */
package com.evnorex.schedule;

import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.t;

import com.evnorex.cache.TimeOfDay;

import unnamed.XorStringDecoder;

public final class WeeklySchedule extends ScheduleBase
{
    /**
     * These values equal Calendar's DAY_OF_WEEK constants, so Calendar.get(7) can be passed
     * straight to daySlots.
     */
    public static final int SUNDAY = 1;
    public static final int MONDAY = 2;
    public static final int TUESDAY = 3;
    public static final int WEDNESDAY = 4;
    public static final int THURSDAY = 5;
    public static final int FRIDAY = 6;
    public static final int SATURDAY = 7;
    /**
     * Every day is non-null after construction; the day setters replace the object rather than
     * clearing it.
     */
    private DaySchedule sundaySlots;
    private DaySchedule mondaySlots;
    private DaySchedule tuesdaySlots;
    private DaySchedule wednesdaySlots;
    private DaySchedule thursdaySlots;
    private DaySchedule fridaySlots;
    private DaySchedule saturdaySlots;
    private static final t LOG;
    
    @Override
    public Date nextAfter(final Date date) {
        final Calendar instance = Calendar.getInstance();
        if (date != null) {
            instance.setTime(date);
        }
        // 7 = DAY_OF_WEEK, 11 = HOUR_OF_DAY, 12 = MINUTE
        final int value = instance.get(7);
        DaySchedule daySlots;
        if ((daySlots = this.daySlots(value)).count() > 0) {
            final int value2 = instance.get(11);
            final int value3 = instance.get(12);
            try {
                final TimeOfDay timeOfDay = new TimeOfDay(value2, value3);
                for (int i = 0; i < daySlots.count(); ++i) {
                    final TimeOfDay slotAt;
                    if ((slotAt = daySlots.slotAt(i)).isAfter(timeOfDay)) {
                        instance.set(11, slotAt.getHour());
                        instance.set(12, slotAt.getMinute());
                        instance.set(13, 0);
                        instance.set(14, 0);
                        return instance.getTime();
                    }
                }
            }
            catch (Exception ex) {
                WeeklySchedule.LOG.m((Object)ex.getMessage());
                ex.printStackTrace();
            }
        }
        // walk forward through the following days, wrapping after Saturday
        int n = value + 1;
        int n2 = 0;
        while (true) {
            if (n > 7) {
                n = 1;
            }
            ++n2;
            if ((daySlots = this.daySlots(n)).count() > 0) {
                break;
            }
            ++n;
            // n is back at value + 1 only after all seven days were empty.
            if (n == value + 1) {
                return null;
            }
        }
        final TimeOfDay slot = daySlots.slotAt(0);
        // Lenient Calendar rolls the added days across month and year ends; the first slot of the
        // found day is used.
        instance.set(5, instance.get(5) + n2);
        instance.set(11, slot.getHour());
        instance.set(12, slot.getMinute());
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTime();
    }
    
    public boolean containsSlot(final int n, final TimeOfDay timeOfDay) {
        final DaySchedule daySlots;
        if ((daySlots = this.daySlots(n)) != null) {
            return daySlots.containsSlot(timeOfDay);
        }
        return false;
    }
    
    @Override
    public Date previousBefore(final Date date) {
        final Calendar instance = Calendar.getInstance();
        if (date != null) {
            instance.setTime(date);
        }
        final int value = instance.get(7);
        DaySchedule daySlots;
        if ((daySlots = this.daySlots(value)).count() > 0) {
            final int value2 = instance.get(11);
            final int value3 = instance.get(12);
            try {
                final TimeOfDay timeOfDay = new TimeOfDay(value2, value3);
                for (int i = daySlots.count() - 1; i >= 0; --i) {
                    final TimeOfDay slotAt;
                    if ((slotAt = daySlots.slotAt(i)).isBefore(timeOfDay)) {
                        instance.set(11, slotAt.getHour());
                        instance.set(12, slotAt.getMinute());
                        instance.set(13, 0);
                        instance.set(14, 0);
                        return instance.getTime();
                    }
                }
            }
            catch (Exception ex) {
                WeeklySchedule.LOG.m((Object)ex.getMessage());
                ex.printStackTrace();
            }
        }
        // walk backward through the preceding days, wrapping before Sunday
        int n = value - 1;
        int n2 = 0;
        while (true) {
            if (n < 1) {
                n = 7;
            }
            ++n2;
            if ((daySlots = this.daySlots(n)).count() > 0) {
                break;
            }
            --n;
            // Reaching value - 1 again means all seven days were empty; for Sunday (1) this is 0,
            // which n reaches after Sunday is checked.
            if (n == value - 1) {
                return null;
            }
        }
        final TimeOfDay slot = daySlots.slotAt(daySlots.count() - 1);
        instance.set(5, instance.get(5) - n2);
        instance.set(11, slot.getHour());
        instance.set(12, slot.getMinute());
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTime();
    }
    
    @Override
    public int count() {
        // Total number of slots across the whole week.
        return this.sundaySlots.count() + this.mondaySlots.count() + this.tuesdaySlots.count() + this.wednesdaySlots.count() + this.thursdaySlots.count() + this.fridaySlots.count() + this.saturdaySlots.count();
    }
    
    /**
     * An unknown day number is ignored; an index outside that day's list throws from Vector.
     */
    public void removeSlot(final int n, final int n2) {
        final DaySchedule daySlots;
        if ((daySlots = this.daySlots(n)) != null) {
            daySlots.removeAt(n2);
        }
    }
    
    /**
     * Returns null for an unknown day number; an index outside the day's list throws from Vector.
     */
    public TimeOfDay getSlot(final int n, final int n2) {
        final DaySchedule daySlots;
        if ((daySlots = this.daySlots(n)) != null) {
            return daySlots.slotAt(n2);
        }
        return null;
    }
    
    public WeeklySchedule() {
        this.sundaySlots = new DaySchedule();
        this.mondaySlots = new DaySchedule();
        this.tuesdaySlots = new DaySchedule();
        this.wednesdaySlots = new DaySchedule();
        this.thursdaySlots = new DaySchedule();
        this.fridaySlots = new DaySchedule();
        this.saturdaySlots = new DaySchedule();
    }
    
    /**
     * Days outside 1 to 7 throw, with the day number added to the message, before daySlots could
     * return null.
     */
    public void addSlot(final int n, final TimeOfDay slot) throws Exception {
        if (n < 1 || n > 7) {
            throw new Exception(XorStringDecoder.decode("") + n);
        }
        this.daySlots(n).addSlot(slot);
    }
    
    /**
     * The new DaySchedule is built before the field is assigned, so a parse exception leaves the
     * old day intact. The default branch cannot be reached after the range check.
     */
    public void setDaySlots(final int n, final String times, final int n2) throws Exception {
        if (n < 1 || n > 7) {
            throw new Exception(XorStringDecoder.decode("") + n);
        }
        switch (n) {
            case 1: {
                this.sundaySlots = new DaySchedule(times, n2);
                break;
            }
            case 2: {
                this.mondaySlots = new DaySchedule(times, n2);
                break;
            }
            case 3: {
                this.tuesdaySlots = new DaySchedule(times, n2);
                break;
            }
            case 4: {
                this.wednesdaySlots = new DaySchedule(times, n2);
                break;
            }
            case 5: {
                this.thursdaySlots = new DaySchedule(times, n2);
                break;
            }
            case 6: {
                this.fridaySlots = new DaySchedule(times, n2);
                break;
            }
            case 7: {
                this.saturdaySlots = new DaySchedule(times, n2);
                break;
            }
            default: {}
        }
    }
    
    /**
     * Returns null for numbers outside 1 to 7. The searches only pass Calendar days or wrapped
     * values in that range.
     */
    private DaySchedule daySlots(final int n) {
        DaySchedule daySchedule = null;
        switch (n) {
            case 1: {
                daySchedule = this.sundaySlots;
                break;
            }
            case 2: {
                daySchedule = this.mondaySlots;
                break;
            }
            case 3: {
                daySchedule = this.tuesdaySlots;
                break;
            }
            case 4: {
                daySchedule = this.wednesdaySlots;
                break;
            }
            case 5: {
                daySchedule = this.thursdaySlots;
                break;
            }
            case 6: {
                daySchedule = this.fridaySlots;
                break;
            }
            case 7: {
                daySchedule = this.saturdaySlots;
                break;
            }
            default: {
                break;
            }
        }
        return daySchedule;
    }
    
    /**
     * Like setDaySlots: the interval DaySchedule is built first, so n2 < 1 throws and the previous
     * slots of that day stay.
     */
    public void setDayInterval(final int n, final int n2) throws Exception {
        if (n < 1 || n > 7) {
            throw new Exception(XorStringDecoder.decode("") + n);
        }
        switch (n) {
            case 1: {
                this.sundaySlots = new DaySchedule(n2);
                break;
            }
            case 2: {
                this.mondaySlots = new DaySchedule(n2);
                break;
            }
            case 3: {
                this.tuesdaySlots = new DaySchedule(n2);
                break;
            }
            case 4: {
                this.wednesdaySlots = new DaySchedule(n2);
                break;
            }
            case 5: {
                this.thursdaySlots = new DaySchedule(n2);
                break;
            }
            case 6: {
                this.fridaySlots = new DaySchedule(n2);
                break;
            }
            case 7: {
                this.saturdaySlots = new DaySchedule(n2);
                break;
            }
            default: {}
        }
    }
    
    /**
     * Gives 0 for an unknown day number instead of failing.
     */
    public int dayCount(final int n) {
        final DaySchedule daySlots;
        if ((daySlots = this.daySlots(n)) != null) {
            return daySlots.count();
        }
        return 0;
    }
    
    static {
        LOG = t.F(WeeklySchedule.class);
    }
}
