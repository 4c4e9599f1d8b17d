package com.evnorex.shell.ole;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import unnamed.XorStringDecoder;

final class DateText {

    static Locale locale  = Locale.getDefault();
    static SimpleDateFormat mediumDateFormat =
            (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
    static SimpleDateFormat shortTimeFormat =
            (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    static SimpleDateFormat longTimeFormat =
            (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.LONG, locale);
    static String todayLabel;
    static String yesterdayLabel;

    public static String formatShortDateTime(Date date, boolean friendlyFormat) {
        return formatRelativeDate(date, friendlyFormat) +
                XorStringDecoder.decode("") +
                formatShortTime(date);
    }

    public static String formatShortTime(Date date) {
        return shortTimeFormat.format(date);
    }

    public static String formatLongTime(Date date) {
        return longTimeFormat.format(date);
    }

    public static String formatRelativeDate(Date date, boolean friendlyFormat) {
        if (friendlyFormat) {
            GregorianCalendar today = new GregorianCalendar();
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            if (calendar.get(GregorianCalendar.DAY_OF_YEAR) == today.get(GregorianCalendar.DAY_OF_YEAR)
                    && calendar.get(GregorianCalendar.YEAR) == today.get(GregorianCalendar.YEAR)) {
                return todayLabel;
            }
            today.add(GregorianCalendar.DAY_OF_YEAR, -1);
            if (calendar.get(GregorianCalendar.DAY_OF_YEAR) == today.get(GregorianCalendar.DAY_OF_YEAR)
                    && calendar.get(GregorianCalendar.YEAR) == today.get(GregorianCalendar.YEAR)) {
                return yesterdayLabel;
            }
        }
        return mediumDateFormat.format(date);
    }

    public static String formatLongDateTime(Date date, boolean friendlyFormat) {
        return formatRelativeDate(date, friendlyFormat) +
                XorStringDecoder.decode("") +
                formatLongTime(date);
    }
}
