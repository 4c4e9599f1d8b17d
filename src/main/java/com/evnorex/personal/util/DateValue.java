package com.evnorex.personal.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * A date written as text in the one fixed form that DateParser reads back
 * (UTC, "yyyyMMddHHmmss", so the texts also sort by time).
 */
public final class DateValue {

    static final String PATTERN = "yyyyMMddHHmmss";

    private final Date date;

    public DateValue(Date date) {
        this.date = date;
    }

    static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        return format;
    }

    @Override
    public String toString() {
        return date == null ? "" : format(PATTERN).format(date);
    }
}
