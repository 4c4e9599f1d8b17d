package com.evnorex.calendar;

import java.util.Date;

/**
 * Interface for calendar events represented in the calendar.
 * 
 * CalendarEvent instances can be displayed in bold text (see
 * <code>isBold()</code>) or with a line through the text (see
 * <code>isStrikeThrough()</code>). Events that span more than a day have
 * their bounds extended over the days they span.
 */
public interface CalendarEvent {

	/**
	 * Provides the text summary of the event.
	 */
	abstract String getSummary();

	/**
	 * Provides the start time of the event.
	 */
	abstract Date getStart();

	/**
	 * Provides the end time of the event.
	 */
	abstract Date getEnd();

	abstract boolean isVisible();

	/**
	 * A key that represents the event. Together with the start time it
	 * identifies the slot the event is shown in.
	 */
	abstract Object getKey();

	/**
	 * Provides the color index of the event, used to pick its colors.
	 */
	abstract int getColorIndex();

	/**
	 * Returns true if the event should be displayed in bold text.
	 */
	abstract boolean isBold();

	/**
	 * A line will be drawn through the text if this returns true.
	 */
	abstract boolean isStrikeThrough();

	/**
	 * Passed on when picking the colors of the event.
	 */
	abstract boolean isImportant();

	abstract boolean isRecurring();

	abstract boolean isAllDay();

	/**
	 * Time text drawn before the event summary.
	 */
	abstract String getTimeText();

	/**
	 * Duration of the event, used when computing the height of the event
	 * slots.
	 */
	abstract int getDuration();
}
