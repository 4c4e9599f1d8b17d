package com.evnorex.personal.util;

import java.text.ParseException;
import java.util.Date;

/**
 * Reads a date written by DateValue; text in another form gives no date.
 */
public final class DateParser {

    private final Date date;

    public DateParser(String text) {
        Date parsed = null;
        if (text != null) {
            try {
                parsed = DateValue.format(DateValue.PATTERN).parse(text.trim());
            } catch (ParseException e) {
                parsed = null;
            }
        }
        this.date = parsed;
    }

    /** The date read, or null when the text held none. */
    public Date getDate() {
        return date;
    }
}
