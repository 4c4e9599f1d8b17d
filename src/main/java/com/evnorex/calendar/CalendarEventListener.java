package com.evnorex.calendar;

import java.awt.event.MouseEvent;
import java.util.GregorianCalendar;
import java.util.List;

public abstract interface CalendarEventListener {
	/**
	 * Interface for receiving notifications of various user interface events
	 * from the calendar.
	 */

		/**
		 * Callback to indicate an user has clicked directly on an event.
		 */
		abstract public void onEventSelected( CalendarEvent e );

		/**
		 * Callback to indicate the user has selected a date.
		 */
		abstract public void onDateSelected( GregorianCalendar date );

		/**
		 * Callback for the mouse hovering over events.
		 */
		abstract public void onMouseOver( MouseEvent e, List events );

		/**
		 * Callback to indicate that an event has been dragged.
		 */
		abstract public void onEventDrag( CalendarEvent e, MouseEvent complete );
	
}
