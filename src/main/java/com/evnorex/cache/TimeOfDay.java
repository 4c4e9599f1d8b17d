package com.evnorex.cache;

import unnamed.XorStringDecoder;

public final class TimeOfDay {

	/** The hour. */
	private int hour = 0;

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) throws Exception {

		//
		// Accept only hours from 0 to 23.
		//
		if (hour >= 0 && hour <= 23) {
			this.hour = hour;
		}
		else {
			throw new Exception(
					XorStringDecoder.decode("")
							+ hour);
		}
	}

	/** The minute. */
	private int minute = 0;

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) throws Exception {

		//
		// Accept only minutes from 0 to 59.
		//
		if (minute >= 0 && minute <= 59) {
			this.minute = minute;
		}
		else {
			throw new Exception(
					XorStringDecoder.decode("")
							+ minute);
		}
	}

	/** Returns the hour. */
	private static int parseHour(String str) throws Exception {

		//
		// The hour is the part before the separator.
		//
		int pos = str.indexOf(XorStringDecoder.decode(""));
		if (pos == -1) {
			throw new Exception(
					XorStringDecoder.decode("")
							+ str);
		}
		String tmp = str.substring(0, pos).trim();
		int ret = -1;
		try {
			ret = Integer.parseInt(tmp);
		}
		catch (Exception ex) {
		}
		return ret;
	}

	/** Returns the minute. */
	private static int parseMinute(String str) throws Exception {

		//
		// The minute is the part after the separator.
		//
		int pos = str.indexOf(XorStringDecoder.decode(""));
		if (pos == -1) {
			throw new Exception(
					XorStringDecoder.decode("")
							+ str);
		}
		String tmp = str.substring(pos + 1).trim();
		int ret = -1;
		try {
			ret = Integer.parseInt(tmp);
		}
		catch (Exception ex) {
		}
		return ret;
	}

	/**
	 * Parses a time of day from the supplied string; throws an exception if
	 * it is invalid.
	 */
	public static TimeOfDay parse(String str) throws Exception {

		//
		// Throw an exception if str is null.
		//
		if (str == null) {
			throw new Exception(
					XorStringDecoder.decode(""));
		}

		//
		// Parse both parts and build the time.
		//
		int hour = parseHour(str);
		int minute = parseMinute(str);
		return new TimeOfDay(hour, minute);

	}

	/** Default constructor. */
	public TimeOfDay() {
		super();
	}

	/** All-args constructor. */
	public TimeOfDay(int h, int m) throws Exception {
		this();
		setHour(h);
		setMinute(m);
	}

	/** Equals. */
	public boolean equals(Object o) {

		// If we were handed null, get out.
		if (o == null) {
			return false;
		}

		// If the specified object is not a time of day, it isn't equal.
		if (!(o instanceof TimeOfDay)) {
			return false;
		}

		// Now we know the specified object is a time of day.
		TimeOfDay other = (TimeOfDay) o;

		//
		// Compare.
		//
		if (hour != other.hour) {
			return false;
		}
		if (minute != other.minute) {
			return false;
		}
		return true;

	}

	/** Returns comparison for greater than operator. */
	public boolean isAfter(TimeOfDay t) throws Exception {

		//
		// Throw an exception if t is null.
		//
		if (t == null) {
			throw new Exception(
					XorStringDecoder.decode(""));
		}

		//
		// Compare hours first, then minutes.
		//
		if (hour <= t.hour) {
			if (hour != t.hour) {
				return false;
			}
			if (minute <= t.minute) {
				return false;
			}
		}
		return true;
	}

	/** Returns comparison for less than operator. */
	public boolean isBefore(TimeOfDay t) throws Exception {

		//
		// Throw an exception if t is null.
		//
		if (t == null) {
			throw new Exception(
					XorStringDecoder.decode(""));
		}

		//
		// Compare hours first, then minutes.
		//
		if (hour >= t.hour) {
			if (hour != t.hour) {
				return false;
			}
			if (minute >= t.minute) {
				return false;
			}
		}

		return true;
	}

	/** Returns string in hh24:mi format. */
	public String toString() {
		return (hour < 10 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + hour + XorStringDecoder.decode("") + (minute < 10 ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + minute;
	}

}
