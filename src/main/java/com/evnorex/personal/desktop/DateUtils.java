package com.evnorex.personal.desktop;

import com.evnorex.personal.view.LocaleStrings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * DateUtils contains methods for manipulating date and time.
 *
 */
public final class DateUtils {

    /** The default locale */
    static Locale locale = Locale.getDefault();

    /** A formatter for date without time */
    static SimpleDateFormat dateFormat
	= (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, locale);

    /** A formatter for time */
    static SimpleDateFormat timeFormat
	= (SimpleDateFormat)DateFormat.getTimeInstance(DateFormat.SHORT, locale);

    /** A formatter for long time */
    static SimpleDateFormat longTimeFormat
	= (SimpleDateFormat)DateFormat.getTimeInstance(DateFormat.LONG, locale);

    /** Standard logger */
    final static Logger log = LoggerFactory.getLogger(DateUtils.class);

    /** formatLongTime returns the long version of the time stored in the given
     * Date object.
     * @param date	An object representing a date and time.
     */

    public static String formatLongTime(Date date) {
	return longTimeFormat.format(date);
    }

    /** formatTime returns the short version of the time stored in the given
     * Date object.
     * @param date	An object representing a date and time.
     */
    public static String formatTime(Date date) {
	return timeFormat.format(date);
    }

    /** parseDate parses a string and converts it to a Calendar object with
     * no time.
     * @param	text	A date string formatted using the default locale
     * @return	A Calendar object without time
     * @throws	ParseException
     */

    public static Calendar parseDate(String text) throws ParseException {
	Calendar	cal = Calendar.getInstance();
	Date		date = dateFormat.parse(text);
	cal.setTime(date);
	return cal;
    }

    /** parseDateFrom sets up a calendar from the exemptDate argument but
     * parses the text on its own, like parseDate.
     * @param	exemptDate	A Date object to set up a calendar with
     * @param	text		A date string formatted using the default locale
     * @return			A Calendar object without time
     * @throws	ParseException
     */

    public static Calendar parseDateFrom(Date exemptDate, String text)
	throws ParseException {

	Calendar	cal = Calendar.getInstance();
	cal.setTime(exemptDate);

	return parseDate(text);
    }

    /** parseTime parses a string and converts it to a Calendar object with
     * the current date and the parsed time.
     * @param	text	A time string formatted using the default locale
     * @return	A Calendar object with today's date and the given time
     * @throws	ParseException
     */

    public static Calendar parseTime(String text) throws ParseException {
	Calendar	cal = Calendar.getInstance();
	return applyTime(cal, text);
    }

    /** parseTimeOnDate parses a string and converts it to a Calendar object with
     * a date and time.
     * @param	date	The date on which this time occurs.
     * @param	text	A time string formatted using the default locale
     * @return	A Calendar object with the given date and time
     * @throws	ParseException
     */

    public static Calendar parseTimeOnDate(Date date, String text) throws ParseException {
	Calendar	cal = Calendar.getInstance();
	if (date != null) {
	    cal.setTime(date);
	}
	return applyTime(cal, text);
    }

    /** applyTime applies the time represented by a string onto a Calendar
     * object that would normally have a date and time.  The text should have
     * no date information.
     * @param	cal	A Calendar object with a date and time.
     * @param	text	A time string formatted using the default locale
     * @return	The old Calendar object with the date but its time replaced
     * 		with the new time
     * @throws	ParseException
     */

    public static Calendar applyTime(Calendar cal, String text)
	throws ParseException {

	Calendar timeCal = Calendar.getInstance();
	Date parsedTime = timeFormat.parse(text);
	timeCal.setTime(parsedTime);

	cal.set(Calendar.HOUR, timeCal.get(Calendar.HOUR));
	cal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
	cal.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));
	cal.set(Calendar.MILLISECOND, 0);
	cal.set(Calendar.AM_PM, timeCal.get(Calendar.AM_PM));

	return cal;
    }

    /** formatRelativeDateTime returns a string of the date using the medium
     * date format, or a word for today or yesterday, followed by the time.
     * This one returns a date with short format time.
     * @param	date	The date object to be displayed
     * @param	shortDate	A flag to indicate whether to use the words for today or yesterday
     */

    public static String formatRelativeDateTime(Date date, boolean shortDate) {
	return formatRelativeDate(date, shortDate) + XorStringDecoder.decode("") + formatTime(date);
    }


    /** formatRelativeLongDateTime returns a string of the date using the medium
     * date format, or a word for today or yesterday, followed by the time.
     * This one returns a date with long format time.
     * @param	date	The date object to be displayed
     * @param	shortDate	A flag to indicate whether to use the words for today or yesterday
     */

    public static String formatRelativeLongDateTime(Date date, boolean shortDate) {
	return formatRelativeDate(date, shortDate) + XorStringDecoder.decode("") + formatLongTime(date);
    }

    /** formatRelativeDate returns a string of the date using the medium
     * date format, or a word for today or yesterday.
     * @param	date	The date object to be displayed
     * @param	shortDate	A flag to indicate whether to use the words for today or yesterday
     */

    public static String formatRelativeDate(Date date, boolean shortDate) {
	LocaleStrings	settings = LocaleStrings.getInstance();

	String	todayWord = settings.getText(XorStringDecoder.decode(""));
	String	yesterdayWord = settings.getText(XorStringDecoder.decode(""));

	if (shortDate) {

	    // compare the day of year and year of the date with today's

	    GregorianCalendar today = new GregorianCalendar();
	    GregorianCalendar use = new GregorianCalendar();

	    use.setTime(date);

	    int todayDay = today.get(Calendar.DAY_OF_YEAR);
	    int todayYear= today.get(Calendar.YEAR);

	    int useDay = use.get(Calendar.DAY_OF_YEAR);
	    int useYear= use.get(Calendar.YEAR);

	    if (useDay == todayDay && useYear == todayYear) {
		// the date is today
		return todayWord;
	    }

	    today.add(Calendar.DAY_OF_YEAR, -1);

	    todayDay = today.get(Calendar.DAY_OF_YEAR);
	    todayYear= today.get(Calendar.YEAR);

	    if (useDay == todayDay && useYear == todayYear) {
		// the date is yesterday
		return yesterdayWord;
	    }

	}

	return dateFormat.format(date);
    }

    /** Logs the current time and a parsed date.
     * @param	args	command line arguments
     */

    public static void main(String[] args) {
	Calendar	now = Calendar.getInstance();
	String		dateString = XorStringDecoder.decode("");
	log.info(XorStringDecoder.decode("") + now.getTime().toString());
	Calendar then = Calendar.getInstance();
	try {
	    then = parseDate(dateString);
	}
	catch (ParseException e) { log.error(XorStringDecoder.decode(""), e); }
	log.info(XorStringDecoder.decode("") + then.getTime().toString());
    }

}
