package com.evnorex.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CalendarPanelTest {

    static class Event implements CalendarEvent {
        final Date start;
        Event(Date start) { this.start = start; }
        public String getSummary() { return "meeting"; }
        public Date getStart() { return start; }
        public Date getEnd() { return new Date(start.getTime() + 3600000L); }
        public boolean isVisible() { return true; }
        public Object getKey() { return "k1"; }
        public int getColorIndex() { return 0; }
        public boolean isBold() { return false; }
        public boolean isStrikeThrough() { return false; }
        public boolean isImportant() { return false; }
        public boolean isRecurring() { return false; }
        public boolean isAllDay() { return false; }
        public String getTimeText() { return "10:00"; }
        public int getDuration() { return 1; }
    }

    /** The panel shown in a 700 x 500 frame, where it lays out its cells. */
    private static JFrame shown(CalendarPanel panel) {
        JFrame frame = new JFrame();
        frame.getContentPane().add(panel);
        frame.setSize(700, 500);
        frame.setVisible(true);
        return frame;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Test
    public void monthViewLaysOutDaysLoadsEventsAndNavigates() throws Exception {
        final GregorianCalendar day = new GregorianCalendar(2024, Calendar.MARCH, 13, 10, 0);
        final CalendarPanel[] holder = new CalendarPanel[1];
        final JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            CalendarPanel panel = new CalendarPanel();
            panel.addRepository((date, follow) -> {
                Vector v = new Vector();
                if (sameDay(date, day)) {
                    v.add(new Event(day.getTime()));
                }
                return v;
            });
            frame[0] = shown(panel);
            panel.setDate(day);
            panel.setYear(CalendarPanel.VIEW_MONTH);
            holder[0] = panel;
        });
        try {
            SwingUtilities.invokeAndWait(() -> {
                CalendarPanel panel = holder[0];
                // every day of March has its own day cell, found by date and by position
                Calendar d = new GregorianCalendar(2024, Calendar.MARCH, 1);
                for (int i = 0; i < 31; i++) {
                    DayView cell = panel.findCellFor(d);
                    assertNotNull("no cell for day " + (i + 1), cell);
                    Rectangle body = cell.getBodyBounds();
                    Calendar at = panel.getCalendarAt(new Point(body.x + body.width / 2, body.y + body.height / 2));
                    assertEquals(i + 1, at.get(Calendar.DAY_OF_MONTH));
                    assertEquals(sameDay(d, day) ? 1 : 0, cell.getEvents().length);
                    d.add(Calendar.DATE, 1);
                }
                assertEquals("meeting", panel.findCellFor(day).getEvents()[0].getSummary());
                // the alarm list picks a row's event by its place among the day's events
                panel.setSelectedIndex(0);
                assertEquals("meeting", panel.getEvents().get(0).getSummary());
                panel.setSelectedIndex(1);
                assertTrue(panel.getEvents().isEmpty());

                // arrow keys move the selected day within the month grid
                panel.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED));
                assertEquals(14, panel.getSelectedDate().get(Calendar.DAY_OF_MONTH));
                panel.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
                assertEquals(21, panel.getSelectedDate().get(Calendar.DAY_OF_MONTH));
                assertSame(panel.getSelectedDate(), panel.getViewDate());
                // the date popup's size (200 x 200, no headers): up goes back a week
                panel.setShowHeaders(false);
                panel.setBounds(0, 0, 200, 200);
                panel.rebuildCells();
                panel.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
                assertEquals(14, panel.getSelectedDate().get(Calendar.DAY_OF_MONTH));
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }
    @Test
    public void weekAndDayViewsShowTheDaysEventsAndEnterPicksTheDate() throws Exception {
        final GregorianCalendar day = new GregorianCalendar(2024, Calendar.MARCH, 13, 10, 0);
        final CalendarPanel[] holder = new CalendarPanel[1];
        final JFrame[] frame = new JFrame[1];
        final Vector<String> heard = new Vector<String>();
        SwingUtilities.invokeAndWait(() -> {
            CalendarPanel panel = new CalendarPanel();
            panel.addRepository((date, follow) -> {
                Vector v = new Vector();
                if (sameDay(date, day)) {
                    v.add(new Event(day.getTime()));
                }
                return v;
            });
            panel.addListener(new CalendarEventListener() {
                public void onEventSelected(CalendarEvent e) { }
                public void onDateSelected(GregorianCalendar date) { heard.add("date " + date.get(Calendar.DAY_OF_MONTH)); }
                public void onMouseOver(java.awt.event.MouseEvent e, java.util.List events) { }
                public void onEventDrag(CalendarEvent e, java.awt.event.MouseEvent m) { }
            });
            frame[0] = shown(panel);
            panel.setDate(day);
            holder[0] = panel;
        });
        try {
            SwingUtilities.invokeAndWait(() -> {
                CalendarPanel panel = holder[0];
                panel.setYear(CalendarPanel.VIEW_WEEK);
                assertEquals(CalendarPanel.VIEW_WEEK, panel.getViewMode());
                // Monday to Saturday: in the week whether it starts on Sunday or Monday
                Calendar d = new GregorianCalendar(2024, Calendar.MARCH, 11);
                for (int i = 0; i < 6; i++) {
                    DayView cell = panel.findCellFor(d);
                    assertNotNull("no cell for day " + d.get(Calendar.DAY_OF_MONTH), cell);
                    assertEquals(sameDay(d, day) ? 1 : 0, cell.getEvents().length);
                    d.add(Calendar.DATE, 1);
                }

                panel.setYear(CalendarPanel.VIEW_DAY);
                assertEquals(CalendarPanel.VIEW_DAY, panel.getViewMode());
                assertNotNull(panel.findCellFor(day));
                assertTrue(panel.getViewport().isVisible());

                panel.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
                assertEquals(Arrays.asList("date 13"), heard);

                // left from the week's first day (Monday 1 April) goes to the day before, which the week does not show,
                // also on a Thai machine, whose default calendar is Buddhist
                panel.setYear(CalendarPanel.VIEW_WEEK);
                panel.setDate(new GregorianCalendar(2024, Calendar.APRIL, 1));
                Locale before = Locale.getDefault();
                Locale.setDefault(new Locale("th", "TH"));
                try {
                    panel.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
                } finally {
                    Locale.setDefault(before);
                }
                assertEquals(31, panel.getSelectedDate().get(Calendar.DAY_OF_MONTH));

                // a year typed into the header's year field is shown
                JTextField year = (JTextField) panel.getComponent(0);
                year.setText("2031");
                panel.keyPressed(new KeyEvent(year, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
                assertEquals(2031, panel.getViewDate().get(Calendar.YEAR));
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }

    @Test
    public void anEventOfOneDayAcrossTheSpringChangeShowsOnBothDays() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        final JFrame[] frame = new JFrame[1];
        try {
            // noon Saturday 28 March 2026 to noon Sunday, the day the clocks go forward: 23 hours
            final GregorianCalendar start = new GregorianCalendar(2026, Calendar.MARCH, 28, 12, 0);
            final GregorianCalendar sunday = new GregorianCalendar(2026, Calendar.MARCH, 29, 12, 0);
            final Event span = new Event(start.getTime()) {
                public Date getEnd() { return sunday.getTime(); }
            };
            // a Saturday 09:00 event first, so the span takes slot 1 on both days
            final Event nine = new Event(new GregorianCalendar(2026, Calendar.MARCH, 28, 9, 0).getTime());
            final CalendarPanel[] holder = new CalendarPanel[1];
            SwingUtilities.invokeAndWait(() -> {
                CalendarPanel panel = new CalendarPanel();
                panel.addRepository((date, follow) -> {
                    Vector v = new Vector();
                    if (sameDay(date, start)) {
                        v.add(nine);
                    }
                    if (sameDay(date, start) || sameDay(date, sunday)) {
                        v.add(span);
                    }
                    return v;
                });
                frame[0] = shown(panel);
                panel.setDate(start);
                panel.setYear(CalendarPanel.VIEW_MONTH);
                holder[0] = panel;
            });
            SwingUtilities.invokeAndWait(() -> {
                assertSame(span, holder[0].findCellFor(start).getEvents()[1]);
                assertSame(span, holder[0].findCellFor(sunday).getEvents()[1]);
            });
        } finally {
            if (frame[0] != null) SwingUtilities.invokeAndWait(() -> frame[0].dispose());
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theDayViewsHourListSitsBelowItsHeaderAndHoldsAllTheDaysEventsInATallFont() throws Exception {
        final GregorianCalendar day = new GregorianCalendar(2024, Calendar.MARCH, 13, 8, 0);
        final CalendarPanel[] holder = new CalendarPanel[1];
        final JFrame[] frame = new JFrame[1];
        // as OutlinePanel, PopupWindow and CalendarDemo: the mode is set first, so the first resize comes before the rows are measured
        SwingUtilities.invokeAndWait(() -> {
            CalendarPanel panel = new CalendarPanel();
            panel.setFont(panel.getFont().deriveFont(24f)); // rows well above the 16 px the panel assumes before it measures
            panel.setYear(CalendarPanel.VIEW_MONTH);
            panel.setDate(day);
            panel.addRepository((date, follow) -> {
                Vector v = new Vector();
                for (int i = 0; sameDay(date, day) && i < 40; i++) {
                    v.add(new Event(new Date(day.getTimeInMillis() + i * 600000L)));
                }
                return v;
            });
            frame[0] = shown(panel);
            holder[0] = panel;
        });
        try {
            SwingUtilities.invokeAndWait(() -> {
                holder[0].setYear(CalendarPanel.VIEW_DAY);
                assertEquals(holder[0].getRowHeight(), holder[0].getViewport().getY());
                // 40 rows of a 24 pt font do not fit in 500 px: the list must be taller than its view to scroll to them
                int list = holder[0].getYearView().getHeight();
                int view = holder[0].getViewportSize().height;
                assertTrue("list " + list + " in a view of " + view, list > view);
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }
}
