package com.evnorex.calendar;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import unnamed.XorStringDecoder;

final public class DayView {

    double cellWidth; // we maintain both the wide and narrow widths
    double narrowWidth; // at all times to know what we can show
    private Rectangle bounds;
    private Rectangle headerBounds;
    private int headerHeight;
    int displayMode;
    private CalendarPanel layout;
    public static final int TYPE_YEAR = 0;
    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MONTH = 3;
    public static final int NO_EVENT = -2;
    private static final int UNUSED_TYPE = 1;
    private CalendarEvent[] events = null;
    boolean compact;
    final GregorianCalendar date;
    private static String singleMoreLabel = XorStringDecoder.decode("");
    private static String pluralMoreLabel = XorStringDecoder.decode("");
    private static String shortLabel = XorStringDecoder.decode("");
    private static String longLabel = XorStringDecoder.decode("");
    public static String prefixLabel = XorStringDecoder.decode("");
    private int visibleCount;
    DayView linkedView;
    protected FontMetrics fontMetrics = null;
    private Font baseFont = null;
    private static long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    private int eventsTop = -1;

    /**
     * Constructor
     * 
     * @param layout
     *            layout with the calendar
     * @param linkedView
     *            the view this view is linked to
     * @param date
     *            date of the view
     * @param displayMode
     *            display mode of the view
     * @param bounds
     *            rectangle bounds
     * @param headerBounds
     *            rectangle bounds of the header
     * @param cellWidth
     *            cell width
     * @param narrowWidth
     *            narrow width used when the view mode differs
     * @param compact
     *            if in compact mode
     * @param eventsEnabled
     *            if events are loaded
     */
    public DayView(CalendarPanel layout, DayView linkedView,
                   GregorianCalendar date, int displayMode, Rectangle bounds,
                   Rectangle headerBounds, double cellWidth, double narrowWidth,
                   boolean compact, boolean eventsEnabled) {
        this.layout = layout;
        this.linkedView = linkedView;
        this.date = (GregorianCalendar) date.clone();
        this.displayMode = displayMode;
        this.bounds = (Rectangle) bounds.clone();
        this.headerBounds = (Rectangle) headerBounds.clone();
        this.cellWidth = cellWidth;
        this.narrowWidth = narrowWidth;
        this.compact = compact;
        if (displayMode == TYPE_YEAR && eventsEnabled) {
            this.events = loadEvents();
        } else if (!eventsEnabled) {
            this.events = new CalendarEvent[0];
        }
        baseFont = layout.getFont();
    }

    /**
     * Provide bounding rectangle
     */
    public Rectangle getBounds() {
        return bounds;
    }

    /**
     * Provide the bounding rectangle below the header
     */
    public Rectangle getBodyBounds() {
        Rectangle rectangle = new Rectangle(bounds);
        Rectangle body = rectangle;
        body.y += headerBounds.height;
        body.height -= headerBounds.height;

        return body;

    }

    /**
     * Provide header bounding rectangle
     */
    public Rectangle getHeaderBounds() {
        return headerBounds;
    }

    /**
     * Draw the typical background for a particular cell. Weekends are a
     * different color, the currently selected day is a contrasting color.
     */
    private void drawBackground(Graphics2D g, FontMetrics fm) {
        Color color = ColorScheme.getWindowBackground();
        int dow = this.date.get(Calendar.DAY_OF_WEEK);
        if (displayMode == TYPE_YEAR && (dow == Calendar.SUNDAY || dow == Calendar.SATURDAY)) {
            color = ColorScheme.getAlternateBackground();
        }
        if (isMonthBoundary()) {
            color = ColorScheme.getControlColor();
        }
        if (layout.showWeekends) {
            if (isSameDay(layout.selectedDate, this.date)
                && displayMode == TYPE_YEAR) {
                color = ColorScheme.getSelectionColor();
            }
        }
        g.setColor(color);
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    private boolean isMonthBoundary() {
        // days outside the month of the linked week view are drawn differently
        if (this.displayMode == TYPE_YEAR && layout.getViewMode() >= TYPE_WEEK) {
            int olddisplayMode = this.linkedView.displayMode;
            DayView dayView = this.linkedView;
            if (olddisplayMode != TYPE_WEEK)
                dayView = dayView.linkedView;
            int mon = dayView.date.get(Calendar.MONTH);
            if (this.date.get(Calendar.MONTH) != mon) {
                return true;
            }
        }
        return false;
    }

    /*
     * True if both calendars fall on the same day of the same year.
     */
    public boolean isSameDay(GregorianCalendar g1, GregorianCalendar g2) {
        if (g1.get(Calendar.YEAR) == g2.get(Calendar.YEAR) &&
            g1.get(Calendar.DAY_OF_YEAR) == g2.get(Calendar.DAY_OF_YEAR)) {
            return true;
        }
        return false;
    }

    /*
     * Draws the header label of the cell: the date text, or an arrow in
     * compact mode.
     */
    private void drawDayLabel(Graphics2D g, FontMetrics fm) {
        if ( headerBounds.height == 0 ) {
            return;
        }

        g.setColor(ColorScheme.getWindowText());
        String label = null;
        if ( compact ) {
            Rectangle r = (Rectangle) headerBounds.clone();
            r.grow(-4, -4);
            int size = r.height;
            if (linkedView.date.after(date)) {
                size = -size;
            }
            int translate = -size / 2;
            int xpoints[] = {
                r.x + r.width / 2 + translate,
                r.x + r.width / 2 + translate,
                r.x + r.width / 2 + size + translate};
            int ypoints[] = {r.y, r.y + r.height, r.y + r.height / 2};
            g.fillPolygon(xpoints, ypoints, 3);
            label = XorStringDecoder.decode(""); // prevent further drawing.
        } else {
            String sdf = null;
            boolean chop = false;
            String prefix = XorStringDecoder.decode("");
            if (displayMode == TYPE_MONTH) {
                sdf = XorStringDecoder.decode("");
            } else if (displayMode == TYPE_WEEK) {
                if (layout.getViewMode() == displayMode) {
                    sdf = XorStringDecoder.decode("");
                } else {
                    if (cellWidth < fm.stringWidth(XorStringDecoder.decode(""))) {
                        sdf = XorStringDecoder.decode("");
                    } else {
                        sdf = XorStringDecoder.decode("");
                    }

                }
            } else if (displayMode == TYPE_DAY) {
                double width = cellWidth;
                if ((displayMode == TYPE_DAY) &&
                    (layout.getViewMode() != TYPE_DAY)) {
                    width = narrowWidth;
                }
                if (width > fm.stringWidth(XorStringDecoder.decode(""))
                    && layout.getViewMode() == TYPE_DAY) {
                    prefix = this.prefixLabel + XorStringDecoder.decode("");
                    sdf = XorStringDecoder.decode("");
                } else if (width > fm.stringWidth(XorStringDecoder.decode(""))) {
                    prefix = this.prefixLabel + XorStringDecoder.decode("");
                    sdf = XorStringDecoder.decode("");
                } else {
                    prefix = XorStringDecoder.decode("");
                    sdf = XorStringDecoder.decode("");
                }

            } else {
                if (displayMode == TYPE_YEAR) {
                    if (layout.getViewMode() == TYPE_YEAR) {
                        if (cellWidth > fm.stringWidth(XorStringDecoder.decode(""))) {
                            sdf = XorStringDecoder.decode("");
                        } else if (cellWidth > fm.stringWidth(XorStringDecoder.decode(""))) {
                            sdf = XorStringDecoder.decode("");
                        } else if (cellWidth > fm.stringWidth(XorStringDecoder.decode(""))) {
                            sdf = XorStringDecoder.decode("");
                        } else {
                            sdf = XorStringDecoder.decode("");
                        }
                    } else if (layout.getViewMode() == TYPE_DAY) {
                        if (cellWidth > fm.stringWidth(XorStringDecoder.decode(""))) {
                            sdf = XorStringDecoder.decode("");
                        } else if (cellWidth > fm.stringWidth(XorStringDecoder.decode(""))) {
                            sdf = XorStringDecoder.decode("");
                        } else if (cellWidth > fm.stringWidth(XorStringDecoder.decode(""))) {
                            sdf = XorStringDecoder.decode("");
                        } else {
                            sdf = XorStringDecoder.decode("");
                        }
                    } else {
                        sdf = XorStringDecoder.decode("");
                    }
                } else if (displayMode == -1) {
                    if (cellWidth > fm.stringWidth(XorStringDecoder.decode(""))) {
                        sdf = XorStringDecoder.decode("");
                    } else if (cellWidth > fm.stringWidth(XorStringDecoder.decode(""))) {
                        sdf = XorStringDecoder.decode("");
                    } else {
                        sdf = XorStringDecoder.decode("");
                        chop = true;
                    }
                }
            }

            SimpleDateFormat sdf1 = new SimpleDateFormat(sdf);
            // week numbering starts on Monday with at least four days in the
            // first week
            if (sdf.equals(XorStringDecoder.decode(""))) {
                GregorianCalendar cal = (GregorianCalendar) date.clone();
                cal.setMinimalDaysInFirstWeek(4);
                cal.setFirstDayOfWeek(Calendar.MONDAY);
                sdf1.setCalendar(cal);
                label = prefix + sdf1.format(date.getTime());
            } else {
                label = prefix + sdf1.format(date.getTime());
            }
            if (chop) {
                label = label.substring(0, 1);
            }
        }
        int direction = 0; // 0 = centered, 1 = top left, 2 = top right, 3 = rotated
        if (displayMode == TYPE_YEAR && layout.getViewMode() != displayMode) {
            direction = 2;
        }
        if (displayMode == TYPE_DAY && layout.getViewMode() != TYPE_DAY) {
            direction = 3;
        }
        int x =
        (int) ((headerBounds.width / 2.0 - fm.stringWidth(label) / 2.0)) +
        headerBounds.x;
        int y =
        (int) (headerBounds.height / 2.0 + fm.getAscent() / 2.0) + headerBounds.y -
        1;
        if (direction == 1) {
            y = headerBounds.y + fm.getAscent();
            x = headerBounds.x + fm.getHeight() / 8;
        }
        if (direction == 2) {
            y = headerBounds.y + fm.getAscent();
            int width = fm.stringWidth(label);
            if (width > headerBounds.width) {
                width = headerBounds.width;
            }
            x = headerBounds.x + headerBounds.width - width - 2;
        }
        AffineTransform tr = g.getTransform();
        if (direction == 3) {
            x = headerBounds.x + fm.getAscent();
            y =
            headerBounds.y + headerBounds.height / 2 + fm.stringWidth(label) / 2;
            AffineTransform transform = (AffineTransform) tr.clone();
            transform.translate(x, y);
            transform.rotate(-1.5707963267948966);
            transform.translate(-x, -y);
            g.setTransform(transform);
        }

        g.drawString(label, x, y);
        // restore transform
        g.setTransform(tr);
    }

    /**
     * Return the contained events for the cell.
     */
    public CalendarEvent[] getEvents() {
        return this.events;
    }

    public void clearEvents() {
        this.events = new CalendarEvent[0];
    }

    private CalendarEvent[] loadEvents() {
        Calendar dayBegin = Calendar.getInstance();
        dayBegin.setTime(this.date.getTime());
        // reset the time to midnight
        dayBegin.set(Calendar.HOUR, 0);
        dayBegin.set(Calendar.MINUTE, 0);
        dayBegin.set(Calendar.SECOND, 0);
        dayBegin.set(Calendar.MILLISECOND, 0);
        dayBegin.set(Calendar.AM_PM, Calendar.AM);

        Vector dayEvents = layout.collectEvents((Calendar) this.date);
        removeEventsOn(dayBegin.getTimeInMillis(), dayEvents);

        int slotMax = dayEvents.size();
        // the hashtable maps the event key and start time to a slot number
        // if a slot is already assigned.
        Hashtable slotCache = layout.getYearCache(bounds.y);

        int i;
        for (i = 0; i < dayEvents.size(); i++) {
            CalendarEvent event = (CalendarEvent) dayEvents.get(i);
            if (event.getStart().getTime() < dayBegin.getTimeInMillis() &&
                endsWithinADay(event)) {
                continue;
            }
            Integer slot =
            (Integer) slotCache.get(event.getKey().toString() +
                                    event.getStart().getTime());
            if (slot != null && slot.intValue() + 1 > slotMax) {
                slotMax = slot.intValue() + 1;
            }
        }

        CalendarEvent[] events = new CalendarEvent[slotMax];
        for (i = 0; i < dayEvents.size(); i++) {
            CalendarEvent event = (CalendarEvent) dayEvents.get(i);
            if (event.getStart().getTime() < dayBegin.getTimeInMillis() &&
                endsWithinADay(event)) {
                continue;
            }
            //
            // get slot cache entry
            Integer slot =
            (Integer) slotCache.get(event.getKey().toString() +
                                    event.getStart().getTime());
            if (slot == null) {
                continue;
            }
            events[slot.intValue()] = event;
        }
        for (i = 0; i < dayEvents.size(); i++) {
            CalendarEvent event = (CalendarEvent) dayEvents.get(i);
            Integer slot =
            (Integer) slotCache.get(event.getKey().toString() +
                                    event.getStart().getTime());
            if (slot == null) {
                // put the event into the first free slot
                for (int j = 0; j < events.length; j++) {
                    if (events[j] == null) {
                        events[j] = event;
                        slotCache.put(event.getKey().toString() +
                                      event.getStart().getTime(), Integer.valueOf(j));
                        break;
                    }
                }
            }
        }
        return events;
    }

    public void setCellWidth(double cellWidth) {
        this.cellWidth = cellWidth;
    }

    /**
     * Paint this instance: background, header label and events of the cell.
     */
    public void paint(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                           RenderingHints.VALUE_ANTIALIAS_ON);

        Font font = computeFont();
        this.fontMetrics = g.getFontMetrics(font);
        this.headerHeight = this.fontMetrics.getHeight();
        g.setFont(font);

        if (!this.compact) {
            //
            // draw background and border
            drawBackground(g, this.fontMetrics);
            g.setColor(ColorScheme.getWindowBorder());
            g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
        }
        //
        // draw day#
        drawDayLabel(g, this.fontMetrics);

        if (!this.compact && getEvents() != null) {
            font = getSmallFont();
            this.fontMetrics = g.getFontMetrics(font);
            g.setFont(font);

            //
            // draw events
            drawEvents(g, this.fontMetrics);
        }
        if( layout.showBorders ) {
			if ( this.displayMode == TYPE_YEAR ) {
				GregorianCalendar today = new GregorianCalendar();
				if ( this.isSameDay(today, this.date) ) {
					Rectangle bodyRect = (Rectangle)bounds.clone();
					bodyRect.grow(-1,-1);
					g.setColor( ColorScheme.getContrastColor() );
					g.drawRect(bodyRect.x,bodyRect.y,bodyRect.width,bodyRect.height);
					g.setColor( ColorScheme.getWindowText() );				
				}
			}
		}
    }

    public int getContentHeight(Graphics2D g) {
        return this.getEventHeight(this.events.length, g.getFontMetrics(computeFont()).getHeight());
    }

    /**
     * Draws the events of the cell and, when they don't all fit, an arrow
     * and a "more" text.
     */
    private void drawEvents(Graphics2D g, FontMetrics fm) {

        this.visibleCount = 0;

        if (layout.getViewMode() == TYPE_DAY || layout.getViewMode() == TYPE_WEEK) {
            g.setColor(ColorScheme.getBorderColor());
            g.drawLine(bounds.x, bounds.y + headerBounds.height - 1,
                       bounds.x + bounds.width,
                       bounds.y + headerBounds.height - 1);
            g.setColor(ColorScheme.getWindowText());
        }

        if (this.events == null) {
            return;
        }
        int override = layout.getOverride(bounds.y);
        int i = 0;
        for (; i < this.events.length; i++) {
            CalendarEvent event = this.events[i];
            Rectangle r = getEventBounds(i, this.headerHeight, true);
            //
            // leave additional space below the slot for the "more" text
            double y2 = r.height * (1 + 0.5);
            //
            // the last slot only needs its own height
            if (this.events.length - 1 == i) {
                y2 = r.height;
            }
            if (override == i ||
                (r.y + y2 + 2) > bounds.y + bounds.height &&
                layout.getViewMode() != TYPE_YEAR) {
                //
                // remember the first slot that did not fit
                if (override < 0) {
                    layout.setOverride(Integer.valueOf(bounds.y), Integer.valueOf(i));
                }
                g.setColor(ColorScheme.getActiveCaptionText());
                //
                // draw the arrow marking further events
                eventsTop = bounds.y + bounds.height - 9;
                drawArrow(g, r.x + 4, eventsTop);
                if (i == 0 && fm.getAscent() * 2 > bounds.height) {
                    break;
                }
                int eventsLeft = countEvents(this.events, i);
                if (eventsLeft < 1) {
                    continue;
                }

                String itemDesc = XorStringDecoder.decode("");
                if (i > 0) {
                    if (eventsLeft > 1 && r.width > 73) {
                        itemDesc = XorStringDecoder.decode("") + pluralMoreLabel;
                    } else {
                        if (eventsLeft == 1 && r.width > 73) {
                            itemDesc = XorStringDecoder.decode("") + singleMoreLabel;
                        } else {
                            if (r.width > 40) {
                                itemDesc = XorStringDecoder.decode("") + singleMoreLabel;
                            }
                        }
                    }
                } else {
                    if (eventsLeft > 1 && r.width > 47) {
                        itemDesc = XorStringDecoder.decode("") + longLabel;
                    } else {
                        if (r.width > 43) {
                            itemDesc = XorStringDecoder.decode("") + shortLabel;
                        }
                    }
                }
                StringTokenizer st =
                new StringTokenizer(XorStringDecoder.decode("") + eventsLeft + itemDesc,
                                    XorStringDecoder.decode(""));
                int x = r.x + 10;
                int y = bounds.y + bounds.height - 2;
                while (st.hasMoreTokens()) {
                    String token = st.nextToken();
                    g.drawString(token, x, y);
                }
                return;
            }
            this.visibleCount++;

            if (event == null) {
                continue;
            }

            r = extendSpanBounds(event, r, i);
            boolean selected = layout.isSelected(event);
            Color tickColor =
            ColorScheme.pickColor(event.getColorIndex(), selected,
                                  event.isImportant());
            if (tickColor != null) {
                g.setColor(tickColor);
                g.fillRoundRect(r.x, r.y, r.width, r.height, fm.getHeight(),
                                fm.getHeight());
            }
            g.setColor(ColorScheme.pickTextColor(event.getColorIndex(), selected,
                                                 event.isImportant()));
            int x = r.x + 4;
            int y = r.y + fm.getAscent();
            Font font = new Font(g.getFont().getAttributes());
            String timeString = event.getTimeText();
            timeString = timeString + XorStringDecoder.decode("");
            g.drawString(timeString, x, y);
            int dx = g.getFontMetrics().stringWidth(timeString);

            String summaryString = event.getSummary();
            g.setFont(font);
            g.setColor(ColorScheme.pickTextColor(event.getColorIndex(), selected,
                                                 event.isImportant()));
            if (event.isBold()) {
                g.setFont(g.getFont().deriveFont(Font.BOLD));
            }

            g.drawString(summaryString, x + dx, y);
            int summaryEnd = dx + g.getFontMetrics().stringWidth(summaryString);

            if (event.isStrikeThrough()) {
                g.drawLine(x + dx, y - (fm.getAscent() / 3), x + summaryEnd - 4, y - (fm.getAscent() / 3));
            }
            g.setFont(font);
            g.setColor(ColorScheme.getWindowText());
        }
    }

    /*
     * Returns true if the point lies within the bounds of the cell.
     */
    public boolean isInside(Point point) {
        return bounds.contains(point);
    }

    private int countEvents(CalendarEvent[] eventsLeft, int from_index) {
        int count = 0;
        for (int i = from_index; i < eventsLeft.length; i++) {
            if (eventsLeft[i] != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Draws a small triangle marking that more events exist.
     */
    private void drawArrow(Graphics2D g, int x, int y) {
        int height = 6;
        int width = 3;
        GeneralPath path = null;
        Point p = new Point(x, y);

        path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        path.moveTo((float) p.getX(), (float) p.getY());
        path.lineTo((float) p.getX(), (float) (p.getY() + height));
        path.lineTo((float) (p.getX() + width), (float) (p.getY() + width));
        path.lineTo((float) p.getX(), (float) p.getY());

        g.draw(path);
        g.fill(path);

    }

    private void removeEventsOn(long base, Vector<CalendarEvent> eventsToday) {
        Calendar cal = Calendar.getInstance();
        for (int i = eventsToday.size() - 1; i >= 0; i--) {
            CalendarEvent event = eventsToday.get(i);
            cal.setTime(event.getStart());
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            //
            // events starting at the base time are kept
            if (cal.getTimeInMillis() != base) {
                //
                // remove events ending at the base time
                cal.setTime(event.getEnd());
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                if (cal.getTimeInMillis() == base) {
                    eventsToday.remove(i);
                }
            }
        }
    }

    /**
     * Return true if the point is within the header. The header is the top
     * portion of the calendar that shows the date text.
     */
    public boolean isInHeader(Point point) {
        return headerBounds.contains(point);
    }

    /**
     * Given a point, return the event shown there, or null if there is none.
     */
    public CalendarEvent getEventAt(Point point) {
        int index = getEventIndexAt(point);
        if (index < 0) {
            return null;
        }
        return this.events[index];
    }

    /**
     * Return the rectangular area that corresponds to an event at the given
     * point. Null is returned if there is no event in that point location.
     * For multi-day events the area spans the following and preceding days.
     */
    public Rectangle getEventSpanAt(Point point) {
        CalendarEvent event = getEventAt(point);
        if (event == null)
            return null;

        for (int i = 0; i < this.events.length && this.visibleCount > i; i++) {
            Rectangle eb = getEventBounds(i, this.headerHeight, false);
            if (eb.contains(point)) {
                if (event.getEnd().getTime() - event.getStart().getTime() <
                    MILLIS_PER_DAY) {
                    return eb;
                }
                DayView spanDay = this;
                Calendar checkCal = Calendar.getInstance();
                checkCal.setTime(this.date.getTime());
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(event.getEnd());
                DayView cur = null;
                if (checkCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR) &&
                    checkCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH) &&
                    checkCal.get(Calendar.DAY_OF_MONTH) ==
                    endCal.get(Calendar.DAY_OF_MONTH)) {
                } else {
                    checkCal.add(Calendar.DAY_OF_MONTH, 1);
                    cur = layout.findCellFor(checkCal);
                    point = new Point(point.x + eb.width, point.y);
                    int dir = 1;
                    while (dir != 0) {
                        if (cur == null) {
                            break;
                        }
                        CalendarEvent sameEvent =
                        cur.getEventAt(point);
                        if (sameEvent == null) {
                            break;
                        }
                        Rectangle newEventBounds =
                        cur.getEventBounds(i, this.headerHeight, false);
                        if (newEventBounds.y != eb.y) {
                            break;
                        }
                        spanDay = cur;
                        if (checkCal.get(Calendar.YEAR) ==
                            endCal.get(Calendar.YEAR) &&
                            checkCal.get(Calendar.MONTH) ==
                            endCal.get(Calendar.MONTH) &&
                            checkCal.get(Calendar.DAY_OF_MONTH) ==
                            endCal.get(Calendar.DAY_OF_MONTH)) {
                            dir = 0;
                        } else {
                            checkCal.add(Calendar.DAY_OF_MONTH, 1);
                            cur = layout.findCellFor(checkCal);
                            point =
                            new Point(point.x + eb.width, point.y);
                        }
                    }
                }
                eb = spanDay.extendSpanBounds(event, eb, i);
                return eb;
            }
        }

        return null;
    }

    /*
     * True if the event ends before the same time on the next calendar day.
     */
    private static boolean endsWithinADay(CalendarEvent event) {
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTime(event.getStart());
        nextDay.add(Calendar.DATE, 1);
        return event.getEnd().before(nextDay.getTime());
    }

    /*
     * If the event spans more than one day, extend the event bounds to be
     * over the entire day span.
     */
    private Rectangle extendSpanBounds(CalendarEvent event, Rectangle r, int i) {
        Calendar checkCal = Calendar.getInstance();
        checkCal.setTime(this.date.getTime());
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(event.getStart());
        if (checkCal.get(Calendar.YEAR) == startCal.get(Calendar.YEAR) &&
            checkCal.get(Calendar.MONTH) == startCal.get(Calendar.MONTH) &&
            checkCal.get(Calendar.DAY_OF_MONTH) ==
            startCal.get(Calendar.DAY_OF_MONTH)) {
            return r;
        }
        checkCal.add(Calendar.DAY_OF_MONTH, -1);
        DayView cur = layout.findCellFor(checkCal);
        int dir = 1;
        while (dir != 0) {
            if (cur == null) {
                break;
            }
            Rectangle curr = cur.getEventBounds(i, this.headerHeight, false);
            if (curr.y == r.y) {
                r.x = curr.x;
                r.width = r.width + curr.width;
                if (checkCal.get(Calendar.YEAR) == startCal.get(Calendar.YEAR) &&
                    checkCal.get(Calendar.MONTH) == startCal.get(Calendar.MONTH) &&
                    checkCal.get(Calendar.DAY_OF_MONTH) ==
                    startCal.get(Calendar.DAY_OF_MONTH)) {
                    dir = 0;
                } else {
                    checkCal.add(Calendar.DAY_OF_MONTH, -1);
                    cur = layout.findCellFor(checkCal);
                }
            } else {
                break;
            }
        }
        return r;
    }

    /*
     * Height of the given number of slots, scaled by the duration of the
     * first event present.
     */
    private int getEventHeight(int eventCount, int slotHeight) {
        int eventHeight = 0;
        for (int i = 0; i < this.events.length; i++) {
            if (this.events[i] == null) {
                continue;
            }
            eventHeight =
            (slotHeight * this.events[i].getDuration()) * eventCount;
            break;
        }
        return eventHeight;
    }

    /*
     * Rectangle of the given slot below the header.
     */
    private Rectangle getEventBounds(int i, int slotHeight, boolean grow) {
        int originX = 1;
        int originH = 0;
        int x = bounds.x;
        int y = bounds.y + headerBounds.height;
        y += getEventHeight(i, slotHeight) + i * (1);
        Rectangle r =
        new Rectangle(x + originX, y, bounds.width - originH, slotHeight);
        return r;
    }

    public int getEventIndexAt(Point point) {
        // if there are no events or no font metrics yet, just return
        if ((this.events == null) || (this.fontMetrics == null)) {
            return -1;
        }
        if (point.y < this.eventsTop || this.eventsTop == -1) {
            int i = 0;
            for (; i < this.events.length && this.visibleCount > i; i++) {
                Rectangle eb = getEventBounds(i, this.headerHeight, true);
                if (eb.contains(point)) {
                    return i;
                }
            }
            return -1;
        }
        return NO_EVENT;
    }

    private Font computeFont() {
        Font font = this.baseFont;
        if (!compact) {
            if (displayMode == layout.getViewMode() ||
                ((displayMode + 1) >= layout.getViewMode() &&
                 displayMode != TYPE_YEAR)) {
                font = font.deriveFont(Font.BOLD);
            }
        }

        if (displayMode == -1 ||
            (displayMode == TYPE_YEAR && (cellWidth < font.getSize() * 2))) {
            font = font.deriveFont((float) (font.getSize() * .8));
        }

        return font;
    }

    private Font getSmallFont() {
        Font font = computeFont();
        return font.deriveFont(Font.PLAIN, font.getSize() * .9f);
    }

    public static void setLabels( String more, String acronym, String showMore, String moreLabels ) {
        DayView.pluralMoreLabel = more;
        DayView.singleMoreLabel = acronym;
        DayView.shortLabel = showMore;
        DayView.longLabel = moreLabels;
    }
}
