package com.evnorex.personal.desktop;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void typedDateAndTimeAreReadBackOntoTheDay() throws Exception {
        Calendar shown = new GregorianCalendar(2024, Calendar.MARCH, 13, 13, 45);
        String dateText = DateUtils.dateFormat.format(shown.getTime());
        String timeText = DateUtils.formatTime(shown.getTime());

        Calendar day = DateUtils.parseDate(dateText);
        Calendar when = DateUtils.parseTimeOnDate(day.getTime(), timeText);
        assertEquals(2024, when.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, when.get(Calendar.MONTH));
        assertEquals(13, when.get(Calendar.DAY_OF_MONTH));
        assertEquals(13, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, when.get(Calendar.MINUTE));

        // a morning time on an afternoon reminder moves it to the morning of the same day
        Calendar morning = DateUtils.applyTime(when,
                DateUtils.formatTime(new GregorianCalendar(2000, Calendar.JANUARY, 1, 9, 5).getTime()));
        assertEquals(13, morning.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, morning.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, morning.get(Calendar.MINUTE));
    }
}
