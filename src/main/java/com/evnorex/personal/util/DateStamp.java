package com.evnorex.personal.util;

import java.util.Date;

/**
 * A file time (milliseconds) as the text stored beside an indexed file, to see later whether the file changed.
 */
public final class DateStamp {

    private final long time;

    public DateStamp(long time) {
        this.time = time;
    }

    /** The time to the millisecond, UTC, "yyyyMMddHHmmssSSS". */
    public String getStamp() {
        return DateValue.format(DateValue.PATTERN + "SSS").format(new Date(time));
    }
}
