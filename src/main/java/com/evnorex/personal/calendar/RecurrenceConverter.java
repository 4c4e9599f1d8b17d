/*
 * Builds one CRLF-separated DTSTART/DTEND/RRULE text from a TimeSlot; toRecurrence stores that
 * text, and matches compares it by exact string, so any change to the layout stops older entries
 * from matching.
 */
package com.evnorex.personal.calendar;

import com.evnorex.personal.history2.TimeSlot;

import com.google.gdata.data.extensions.Recurrence;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** Writes a reminder's repeat as the iCalendar rule a calendar feed entry carries. */
final class RecurrenceConverter {

	/**
	 * Indexed by recurrence type; type 0, negative types and types above 4 fall back to DAILY.
	 */
	private static final String[] FREQUENCIES = { null, "DAILY", "WEEKLY", "MONTHLY", "YEARLY" };

	private RecurrenceConverter() {
	}

	static Recurrence toRecurrence(final TimeSlot slot) {
		final Recurrence rec = new Recurrence();
		rec.setValue(toRule(slot));
		return rec;
	}

	/** True when the entry's rule is the one the reminder gives. */
	static boolean matches(final TimeSlot slot, final Recurrence rec) {
		return rec != null && toRule(slot).equals(rec.getValue());
	}

	private static String toRule(final TimeSlot slot) {
		final int type = slot.getRecurrenceType();
		final StringBuilder rule = new StringBuilder();
		rule.append("DTSTART:").append(format(slot.getStart())).append("\r\n");
		rule.append("DTEND:").append(format(slot.getEnd())).append("\r\n");
		// For example, type 2 with interval 3 and count 5 gives FREQ=WEEKLY;INTERVAL=3;COUNT=5.
		rule.append("RRULE:FREQ=").append(type > 0 && type < FREQUENCIES.length ? FREQUENCIES[type] : "DAILY");
		if (slot.getInterval() > 1) {
			rule.append(";INTERVAL=").append(slot.getInterval());
		}
		// A count limit wins over an end date; an endless slot gets neither part.
		if (slot.isCountLimited()) {
			rule.append(";COUNT=").append(slot.getMaxOccurrences());
		} else if (!slot.isEndless()) {
			rule.append(";UNTIL=").append(format(slot.getRepeatUntil()));
		}
		return rule.append("\r\n").toString();
	}

	private static String format(final Date date) {
		// A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
		// is shared; the output is UTC with a Z suffix.
		final SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		return utc.format(date);
	}
}
