package com.evnorex.calendar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import unnamed.XorStringDecoder;

/** A panel painting year, month, week and day calendar views */
public final class CalendarPanel extends JPanel implements

MouseListener, MouseMotionListener, ComponentListener, KeyListener,
    ActionListener {
  int yearFieldWidth = 40;
  private CalendarPanel2 yearView;
  private JScrollPane scrollPane;
  public final static int VIEW_DAY = 0;
  public final static int VIEW_WEEK = 1;
  public final static int VIEW_MONTH = 2;
  public final static int VIEW_YEAR = 3;
  public final static int VIEW_NONE = -1;
  private Color background;
  private int viewMode;

  GregorianCalendar viewDate;
  GregorianCalendar selectedDate;

  private DayView hoveredCell;
  private DayView singleDayCell;
  private Vector<CalendarEventListener> listeners = new Vector<CalendarEventListener>();


  private Vector<DayView> visuals;
  private Hashtable<Integer, Integer> overrides;
  private Point lastMousePoint;
  private Vector<EventProvider> repositories = new Vector<EventProvider>();
  private Hashtable<Integer,Hashtable> yearCache = new Hashtable<Integer,Hashtable>();
  private List<CalendarEvent> selectedEvents;
  JTextField yearField;
  private boolean showHeaders;
  private static int lastWidth = -1;
  private TooltipRenderer tooltip;
  boolean fixedWeekStart;
  boolean showBorders;
  boolean showWeekends;
  boolean compactLayout = false;
  long lastHideTime = 0;
  private Object hoverKey;
  private String hoverText;
  private boolean hasHover = false;
  private Timer relayoutTimer;

  /** Constructs the panel with a GregorianCalendar set to today */
  public CalendarPanel() {
    overrides = new Hashtable<Integer, Integer>();
    selectedEvents = new ArrayList<CalendarEvent>();
    viewMode = VIEW_YEAR;
    showHeaders = true;
    fixedWeekStart = true;
    showWeekends = showBorders = true;
    background = getBackground();

    hoverKey = null;
    hoverText = XorStringDecoder.decode("");


    setDate(new GregorianCalendar());
    yearView = new CalendarPanel2();
    scrollPane = new JScrollPane(yearView, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    scrollPane.setVisible(false);

    yearField = new JTextField();
    add(yearField);
    yearField.addKeyListener(this);
    yearField.setDocument(new YearDocument());
    yearField.setHorizontalAlignment(SwingConstants.CENTER);
    yearField.addFocusListener(new FocusListener()
        {
          public void focusLost(FocusEvent e)
          {
            hideYearField();
          }
          public void focusGained(FocusEvent e)
          {
          }
        });
    tooltip = new TooltipRenderer(this);
    add(scrollPane);
    setLayout(null);
    addComponentListener(this);
    addMouseListener(this);
    addMouseMotionListener(this);
    addKeyListener(this);
    scrollPane.addKeyListener(this);
  }
  public GregorianCalendar getSelectedDate() {
    return selectedDate;
  }
  /** Clears the events of every cell */
  public void refreshCells() {
    Enumeration<DayView> cells = getCells();
    if (cells == null) return;
    DayView cell;
    while (cells.hasMoreElements()) {
      cell = cells.nextElement();
      cell.clearEvents();
    }
  }
  /** Gets the cell for the specified date
   * @return the DayView at that location, null will be returned if there
   *  is no cell for the specified date
   */
  protected DayView findCellFor(Calendar date) {
    Enumeration<DayView> cells = getCellsOfType(VIEW_DAY);
    Calendar checkDate;
    DayView cell;
    while (cells.hasMoreElements()) {
      cell = cells.nextElement();
      checkDate = cell.date;
      if (checkDate.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
          checkDate.get(Calendar.MONTH) == date.get(Calendar.MONTH) &&
          checkDate.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)) {
        return cell;
      }
    }
    return null;
  }
  protected void fireDateChanged(GregorianCalendar date) {
    CalendarEventListener cal;
    for (int i = 0; i < listeners.size(); i++) {
      cal = (CalendarEventListener) listeners.elementAt(i);
      cal.onDateSelected(date);
    }
  }

  public void actionPerformed(ActionEvent obj) {
    rebuildCells();
    repaint();
  }
  private void addNavigationCells(GregorianCalendar date, int view, Vector<DayView> cells, int navbar, Rectangle headerBounds, DayView parent) {
    Rectangle b = new Rectangle(headerBounds);

    if (b.height > rowHeight) {
      b.y += (b.height - rowHeight)/2;
      b.height = rowHeight;
    }
    date = (GregorianCalendar)date.clone();
    b.x -= navbar;
    b.width = navbar;
    int interval = 0;
    if (view == VIEW_YEAR)
      interval = Calendar.YEAR;
    else if (view == VIEW_MONTH)
      interval = Calendar.MONTH;
    else if (view == VIEW_WEEK)
      interval = Calendar.WEEK_OF_YEAR;
    else if (view == VIEW_DAY)
      interval = Calendar.DATE;
    date.add(interval, -1);
    DayView cell = new DayView(this, parent, date, view, b, b, b.width, b.height, true, true);
    cells.add(cell);
    b.x += headerBounds.width + navbar;
    date.add(interval, 2);
    cell = new DayView(this, parent, date, view, b, b, b.width, b.height, true, true);
    cells.add(cell);
  }
  public TooltipRenderer getTooltip() {
    return this.tooltip;
  }
  public DayView getHoveredCell() {
    return hoveredCell;
  }

  public void componentResized(ComponentEvent e) {
    Rectangle r = getBounds();
    r.y += rowHeight;
    r.height -= rowHeight;
    if (r.width <= 1) {
      r.width = 2;
    } else {
      lastWidth = r.width; 
    }
    scrollPane.setBounds(r);
    scrollPane.doLayout();
  }

  public JScrollPane getViewport() {
    return scrollPane;
  }

  public void mouseMoved(MouseEvent event) {
    if (viewMode == VIEW_DAY) {
      if (hasHover)
        clearHover();
      return;
    }
    Enumeration<DayView> cells = getCells();
    lastMousePoint = event.getPoint();
    while (cells != null && cells.hasMoreElements()) {
      hoveredCell = cells.nextElement();

      CalendarEvent event2 = hoveredCell.getEventAt(lastMousePoint);
      if (hoveredCell.isInside(lastMousePoint) &&
          hoveredCell.displayMode == VIEW_DAY) {

        if (hoveredCell.fontMetrics == null)
          updateUI();

        if (event2 == null) {
          if (hasHover)
            clearHover();
          return;
        } else if (!event2.getSummary().trim().equals(XorStringDecoder.decode("")) &&
            (!event2.getKey().equals(hoverKey) || !event2.getStart(). 
             toString().equals(hoverText))) {
          if (hasHover) {
            clearHover();
            lastMousePoint = event.getPoint();
          }
          repaint();
          hoverKey = event2.getKey();
          hoverText = event2.getStart().toString();
          hasHover = true;
          return;
        } else if (event2.getKey().equals(hoverKey) &&
            event2.getStart().toString().equals(hoverText)) {
          return;
        }
      }
    }

    if (hasHover)
      clearHover();
  }

  protected void refreshHover(MouseEvent e) {
    hoverKey = null;
    hasHover = false;
    mouseMoved(e);
  }
  private void clearHover() {
    hasHover = false;
    hoverKey = null;
    hoverText = XorStringDecoder.decode("");
    lastMousePoint = null;
    repaint();
  }

  /** Sets the current date being displayed */
  public void setDate(GregorianCalendar date) {
    if (date == null) return;
    if (date.get(Calendar.YEAR) < 1900 || date.get(Calendar.YEAR) > 2200) return;
    if (selectedDate == null || (!(date.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR) &&
            date.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH) &&
            date.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH)))) {
      this.selectedDate = (GregorianCalendar)date.clone();
      this.viewDate = selectedDate; 
      rebuildCells();
      repaint();
    }
  }


  /** Gets the current date being displayed */
  public GregorianCalendar getViewDate() {
    return viewDate;
  }

  public void componentMoved(ComponentEvent e) {
  }
  private int rowHeight = 16;
  public void mousePressed(MouseEvent e) {
    hideYearField();
    handleClick(e, false);
  }

  public void mouseReleased(MouseEvent e) {
    handleClick(e, true);
  }

  public void paintComponent(Graphics gg) {
    Graphics2D g = (Graphics2D)gg;
    Rectangle bounds = getBounds();
    g.setColor(background);
    g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
    Enumeration<DayView> cells = getCells();
    if (cells == null) return;
    DayView cell;
    while (cells.hasMoreElements()) {
      cell = cells.nextElement();
      try {
        cell.paint(g);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    if (viewMode == VIEW_YEAR) {
      cells = this.getCellsOfType(VIEW_MONTH);
      while (cells.hasMoreElements()) {
        cell = cells.nextElement();
      }
    }

    if (lastMousePoint == null) return;
    CalendarEvent hoveredEvent = null;
    if (hoveredCell != null)
      hoveredEvent = hoveredCell.getEventAt(lastMousePoint); 
    if (hoveredEvent == null) return;

    Rectangle r = getBounds();
    r.width--;

    tooltip.paint(g, hoveredCell.fontMetrics, hoveredEvent, 
        hoveredCell.getEventSpanAt(lastMousePoint), r, viewMode);
  }
  private DayView findFreeCell() {
    DayView cell;
    for (int i = 0; i < visuals.size(); i++) {
      cell = (DayView) visuals.elementAt(i);
      if (cell.linkedView == null)
        return cell;
    }
    return null;
  }

  public boolean isShowHeaders() {
    return showHeaders;
  }

  public void mouseClicked(MouseEvent arg0) {}
  public void mouseEntered(MouseEvent arg0) {}
  public void mouseExited(MouseEvent arg0) {
    clearHover();
  }
  public void mouseDragged(MouseEvent arg0) {

  }

  public void updateSelection(CalendarEvent e, boolean includeOthers) {
    CalendarEvent cur;
    for (int i = 0; i < selectedEvents.size(); i++) {
      cur = (CalendarEvent) selectedEvents.get(i);
      if (cur.getKey().toString().equals(e.getKey().toString())) {
        if (!includeOthers) {
          selectedEvents.remove(i);
        }
        return;
      } 
    }
    ((List) selectedEvents).add(e);
  }

  public boolean containsEvent(CalendarEvent e) {
    CalendarEvent cur;
    for (int i = 0; i < selectedEvents.size(); i++) {
      cur = (CalendarEvent) selectedEvents.get(i);
      if (cur.getKey().toString().equals(e.getKey().toString())) {
        return true;
      } 
    }
    return false;
  }


  public int getRowHeight() {
    return rowHeight;
  }

  /** Gets the events that are selected. Never returns null */
  public List<CalendarEvent> getEvents() {
    return (List<CalendarEvent>) (List) selectedEvents;
  }
  public void setFlags(boolean showBorders, boolean showWeekends) {
    this.showBorders = showBorders;
    this.showWeekends = showWeekends;
  }
  public void setCompactLayout(boolean compactLayout) {
    this.compactLayout = compactLayout;
  }
  public void clearEvents() {
    selectedEvents.clear();
    notifyListeners(null, null);
    updateUI();
  }
  void hideYearField() {
    if (yearField.isVisible()) {
      yearField.setVisible(false);
      lastHideTime = System.currentTimeMillis();
    }
  }


  private void showYearField(Rectangle a) {
    final long POPUP_TIMEOUT_MILLIS = 500;

    if (System.currentTimeMillis() - lastHideTime >= POPUP_TIMEOUT_MILLIS) {
      // Centre it
      a.x += (a.width/2);
      a.x -= yearFieldWidth/2;
      a.width = yearFieldWidth;
      yearField.setBounds(a);
      String str = "" + getViewDate().get(Calendar.YEAR);
      yearField.setText(str);
      yearField.setVisible(true);
      yearField.requestFocus();
    }
  }

  
  /** Passes a mouse event and the selected events on to the listeners */
  protected void fireMouseEvent(MouseEvent e, List<CalendarEvent> selected)
  {
    CalendarEventListener cal;
    for (int i = 0; i < listeners.size(); i++) {
      cal = (CalendarEventListener) listeners.elementAt(i);
      cal.onMouseOver(e, selected);
    }
  }

  /** Selects the event at the index among the events of the selected date; none when there are fewer */
  public void setSelectedIndex(int index) {
    selectedEvents.clear();
    if (selectedDate != null) {
      Vector events = collectEvents(selectedDate);
      if (index >= 0 && index < events.size()) {
        selectedEvents.add((CalendarEvent) events.get(index));
      }
    }
    notifyListeners(null, null);
    repaint();
  }

  /** Collects the events of the given date from all repositories */
  Vector collectEvents(Calendar date) {
    Vector events = new Vector();
    EventProvider prov;
    for (int i = 0; i < repositories.size(); i++) {
      prov = (EventProvider) repositories.elementAt(i);
      events.addAll(prov.getEvents(date, true));
    }
    return events;
  }

  public void keyReleased(KeyEvent arg0) {
  }
  public void keyPressed(KeyEvent e) {
    int key = e.getKeyCode();
    if (e.getSource().equals(yearField)) {
      switch (key) {
        case KeyEvent.VK_ENTER:
          hideYearField();
          String str = yearField.getText();
          int year = 0;
          try {
            year = Integer.parseInt(str);
          } catch (NumberFormatException ex) {
            ex.printStackTrace();

            break;
          }
          GregorianCalendar newDate = (GregorianCalendar)getViewDate().clone();
          newDate.set(Calendar.YEAR, year);
          this.setDate(newDate);
          break;
        case KeyEvent.VK_ESCAPE:

          while (true) {
            if (true) {
              hideYearField();
              return;
            }
          }
      }
    } else {
      switch (key) {
        case KeyEvent.VK_ENTER:
          if (this.selectedDate != null)
            fireDateChanged(this.selectedDate);
          break;

        case KeyEvent.VK_DOWN:
        case KeyEvent.VK_UP:
        case KeyEvent.VK_LEFT:
        case KeyEvent.VK_RIGHT:
          while (true) {
            if (true) {

              DayView v = findCellFor(selectedDate);
              if (v == null) break;
              Rectangle r = v.getBodyBounds();
              if (key == KeyEvent.VK_DOWN) {
                r.setBounds(r.x, r.y + r.height + 1, r.width, r.height);
              } else if (key == KeyEvent.VK_UP) {
                r.setBounds(r.x, r.y - v.getHeaderBounds().height - 1, r.width, r.height);
              } else if (key == KeyEvent.VK_RIGHT) {
                r.setBounds(r.x + r.width + 1, r.y, r.width, r.height);
              } else if (key == KeyEvent.VK_LEFT) {
                r.setBounds(r.x - 1, r.y, r.width, r.height);
              }
              Calendar newDate = getCalendarAt(r.getLocation());
              if (newDate == null && key == KeyEvent.VK_LEFT && selectedDate.get(Calendar.DAY_OF_MONTH) == 1) {
                Calendar previousDate = new GregorianCalendar();
                previousDate.setTime(selectedDate.getTime());
                previousDate.add(Calendar.DATE, -1);
                DayView cell = findCellFor(previousDate);
                if (cell == null && previousDate instanceof GregorianCalendar)
                  setDate((GregorianCalendar)previousDate);
              }
              if (newDate != null && newDate instanceof GregorianCalendar)
                setDate((GregorianCalendar)newDate);
              return;
            }
          }
      }
    }
  }
  public void keyTyped(KeyEvent arg0) {}

  public Calendar getCalendarAt(Point p) {
    Enumeration<DayView> cells = this.getCells();
    DayView cell = null;
    while (cells.hasMoreElements()
        && ((cell = cells.nextElement()).displayMode != VIEW_DAY ||
          !cell.isInside(p))) {
      cell = null;
    }
    if (cell != null) {
      return cell.date;
    } else {
      return null;
    }
  }
  public Enumeration<DayView> getCells() {
    if (visuals == null)
      return null;
    return (Enumeration<DayView>) (Enumeration) visuals.elements();
  }

  public boolean isSelected(CalendarEvent e) {
    if (e == null) return false;
    CalendarEvent cur;
    for (int i = 0; i < selectedEvents.size(); i++) {
      cur = (CalendarEvent) selectedEvents.get(i);
      if (cur.getKey().equals(e.getKey())) {
        return true;
      } 
    }
    return false;
  }

  public void removeListener(CalendarEventListener cl) {
    this.listeners.remove(cl);
  }
  /** Gets the current view mode, one of the following values - VIEW_YEAR,
   * VIEW_MONTH, VIEW_WEEK, VIEW_DAY
   */
  public int getViewMode() {
    return viewMode;
  }

  public void handleRelease(CalendarEvent cal, MouseEvent e) {
    boolean ctrlHit = isToggleModifier(e), 
            popupHit = e.isPopupTrigger();
    if (!ctrlHit && (!popupHit || !containsEvent(cal))) {
      clearEvents();
    }
    updateSelection(cal, popupHit);
  }
  public void componentShown(ComponentEvent arg0) {}
  public void componentHidden(ComponentEvent arg0) {}
  public void notifyListeners(CalendarEvent cal, MouseEvent event) {
    CalendarEventListener cli;
    boolean doubleClick = (event != null && event.getClickCount() == 2);
    for (int i = 0; i <  this.listeners.size(); i++ ) {
      cli = (CalendarEventListener) listeners.elementAt(i);
      if (doubleClick)
        cli.onEventSelected(cal);
      else
        cli.onEventDrag(cal, event);
    }
  }

  /** Handles a press or release of the mouse button on the cells */
  private void handleClick(MouseEvent e, boolean released) {
    boolean missed = true;
    boolean popupHit = e.isPopupTrigger();
    boolean doubleClick = e.getClickCount() == 2 && released;
    if (!popupHit && !released) return;
    Enumeration<DayView> cells = getCells();
    if (cells != null) {
      DayView cell;
      while (cells.hasMoreElements()) {
        cell = cells.nextElement();
        if (cell.isInHeader(e.getPoint()) && cell.displayMode != VIEW_NONE) {
          int mode = cell.displayMode;
          if (cell == findFreeCell()) {
            if (cell.displayMode != VIEW_YEAR) {
              mode++;
            } else {
              showYearField(cell.getHeaderBounds());
            }
          }
          if (!showHeaders && mode == VIEW_WEEK) {
            mode++;
          }
          if ((cell.date.get(Calendar.YEAR) <= 1900 || cell.date.get(Calendar.YEAR) >= 2200) &&
              cell.displayMode == VIEW_YEAR) {
            if (!isToggleModifier(e))
              clearEvents();
            return;
          }
          if (cell.date.get(Calendar.YEAR) < 1900 || cell.date.get(Calendar.YEAR) > 2200) {
            if (!isToggleModifier(e))
              clearEvents();
            return;
          }
          missed = false;
          if (!popupHit && released)
            setViewMode(cell.date, mode);
        }
        if (cell.isInside(e.getPoint()) && cell.displayMode == VIEW_DAY) {
          CalendarEvent hit = cell.getEventAt(e.getPoint());
          if (hit != null) {
            if (!isToggleModifier(e) && (!popupHit || !containsEvent(hit))) {
              clearEvents();
            }
            updateSelection(hit, popupHit);
            missed = false;
            if (popupHit)
              fireMouseEvent(e, (List) selectedEvents);
            else
              notifyListeners(hit, e);
          } else if (doubleClick) {
            notifyListeners(hit, e);
          } else if (cell.displayMode == VIEW_DAY && popupHit) {
            clearEvents();
            fireMouseEvent(e, (List) selectedEvents);
          } else if (cell.getEventIndexAt(e.getPoint()) == DayView.NO_EVENT) {
            setViewMode(cell.date, VIEW_DAY);
          }
          if (!popupHit && released)
            fireDateChanged(cell.date);
          refreshHover(e);
        }
      }
    }
    if (!isToggleModifier(e) && missed)
      clearEvents();
  }

  /** Sets the current view mode which determines what gets painted on the
   * panel (years, months, weeks, etc)
   * @param mode One of the CalendarPanel.VIEW_YEAR, CalendarPanel.VIEW_MONTH,
   * CalendarPanel.VIEW_WEEK, CalendarPanel.VIEW_DAY
   */
  private void setViewMode(GregorianCalendar date, int mode) {
    scrollPane.setVisible(mode == VIEW_DAY);
    this.viewDate = date;
    this.viewMode = mode;
    rebuildCells();
    repaint();
  }

  public void setYear(int year) {
    this.setViewMode(selectedDate, year);
  }


  /** Sets whether headers are shown */
  public void setShowHeaders(boolean set) {
    this.showHeaders = set;
  }
  public void addListener(CalendarEventListener cl) {
    ((Vector) listeners).add(cl);
  }
  private boolean fitsLabel(double availableWidth, double availableHeight,
                            FontMetrics fm) {
    if (!this.showHeaders || viewMode < VIEW_MONTH) return false;
    return availableWidth/8 > (rowHeight*1.5) &&
          availableHeight > (fm.stringWidth(XorStringDecoder.decode(""))*1.1);
  }

  private Enumeration<DayView> getCellsOfType(int type) {
    return filterByType((Vector<DayView>) (Vector) visuals, type);
  }

  private Enumeration<DayView> filterByType(Vector<DayView> source, int type) {
    Vector<DayView> cells = new Vector<DayView>();
    DayView cell;
    for (int i = 0; i < source.size(); i++) {
      cell = source.elementAt(i);
      if (cell.displayMode == type)
        cells.add(cell);
    }
    return cells.elements();
  }
  public void rebuildCells() {
    yearCache.clear();
    if (getGraphics() == null) return;
    Rectangle b = new Rectangle(0, 0, getWidth()-1, getHeight()-1);

    rowHeight = (int)(getGraphics().getFontMetrics().getHeight()*1.0 + .5);
    componentResized(null);

    visuals = (Vector<DayView>) (Vector) buildCells(getGraphics(), viewDate, viewMode, b, null, b.width, b.height, true);
  }

  public void setOverride(Integer y, Integer amt) {
    DayView cell;

    int yPosition = (int)y.doubleValue();
    overrides.put(y, amt);

    Hashtable cache = yearCache.get(y);

    for (int i = 0; i < visuals.size(); i++) {
      cell = (DayView) visuals.get(i);
      if (cell.displayMode == VIEW_DAY) {
        if (cell.getBounds().y == yPosition) {
          cell.paint((Graphics2D)getGraphics());
        }
      }
    }
  }
  public void doLayout() {
    super.doLayout();

    if (relayoutTimer == null) {
      relayoutTimer = new Timer(100, this);
      relayoutTimer.setRepeats(false);
      relayoutTimer.start();
    } else {
      relayoutTimer.restart();
    }
  }


  public Dimension getViewportSize() {
    return scrollPane.getViewport().getSize();
  }
  public int getOverride(int yPosition) {
    Integer v = overrides.get(yPosition);
    if (v == null) return -1;
    return v.intValue();
  }
  public void addRepository(EventProvider prov) {
    ((Vector) this.repositories).add(prov);
  }
  public void removeRepository(EventProvider prov) {
    this.repositories.remove(prov);
  }

  public Hashtable<String, Integer> getYearCache(Integer y) {
    Hashtable<String, Integer> h = yearCache.get(y);
    if (h == null) {
      h = new Hashtable<String, Integer>();
      yearCache.put(y, h);
    }
    return h;
  }
  final class YearDocument extends PlainDocument
  {
    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {
      if (str.length()+getLength() > 4) {
        Toolkit.getDefaultToolkit().beep();
        return;
      }
      char[] source = str.toCharArray();
      char[] result = new char[source.length];
      int j = 0;

      for (int i = 0; i < result.length; i++) {
        if (Character.isDigit(source[i]))
          result[j++] = source[i];
        else {
          Toolkit.getDefaultToolkit().beep();
          System.err.println(XorStringDecoder.decode("") + source[i]);
        }
      }
      super.insertString(offs, new String(result, 0, j), a);
    }
  }
  /** Gets the first day of the week (Sunday, Monday, etc.) */
  public int getWeekStart() {
    if (fixedWeekStart) {
      return Calendar.MONDAY;
    } else {
      return selectedDate.getFirstDayOfWeek();
    }
  }

  public static boolean isToggleModifier(MouseEvent e) {
    if (System.getProperty(XorStringDecoder.decode("")).
        indexOf(XorStringDecoder.decode("")) != -1) {
      return e.isMetaDown();
    } else {
      return e.isControlDown();
    }
  }
  public static int getLastWidth() {
    return lastWidth;
  }
  public static void setLastWidth(int lastWidth) {
    CalendarPanel.lastWidth = lastWidth;
  }
  private Vector<DayView> buildCells(Graphics g, GregorianCalendar date, int view, Rectangle b,
      DayView parentCell, double width, double  height, boolean navigationButtons) {
    date = (GregorianCalendar)date.clone();
    Vector adjacentCells;
    Vector<DayView> cells = new Vector<DayView>();
    FontMetrics fm;
    Rectangle b2, b3;
    int i, j;
    Enumeration<DayView> e;
    DayView dummyCell, newCell, labelCell, rowParent;
    boolean wideDisplay;

    final double WEEKDAY_HEADER_HEIGHT = 0.8;

    fm = g.getFontMetrics();

    final int NAVIGATION_WIDTH = rowHeight;
    double aspectRatio = (double)b.width / b.height;

    /* ------------ Build the years view ----------------- */
    if (view == VIEW_YEAR) {
      Rectangle headerBounds = new Rectangle(b);
      headerBounds.height = rowHeight;
      if (parentCell == null) {
        headerBounds.width -= NAVIGATION_WIDTH*2;
        headerBounds.x += NAVIGATION_WIDTH;
      }
      newCell = new DayView(this, parentCell, date, view, b, headerBounds,
          width, height, false, true);
      cells.add(newCell);
      if (parentCell == null) {
        addNavigationCells(date, view, cells, NAVIGATION_WIDTH, headerBounds,
            newCell);
      }

      b.height -= rowHeight; b.y += rowHeight;
      double monthHeight = b.height/3.0, monthWidth = b.width/4.0;
      date.set(Calendar.MONTH, Calendar.JANUARY);
      for (j = 0; j < 3; j++) {
        for (i = 0; i < 4; i++) {
          b2 = new Rectangle(b);
          b2.y = b.y + (int)(j*monthHeight + .5);
          b2.height = (b.y+(int)((j+1)*monthHeight + .5)) - b2.y;
          b2.x = b.x + (int)(i*monthWidth + .5);
          b2.width = (b.x+(int)((i+1)*monthWidth + .5)) - b2.x;

          cells.addAll(buildCells(g, date, VIEW_MONTH, b2, newCell, monthWidth,
                monthHeight, false));
          date.add(Calendar.MONTH, 1);
        }
      }
    }


    /* ---------- Build the month view -------------------- */
    if (view == VIEW_MONTH) {
      int minimumWidth = (int)(fm.stringWidth(XorStringDecoder.decode(""))*1.2);
      int minimumHeight = (int)(fm.getHeight()*6.5);

      if (width < minimumWidth ||
          height-rowHeight < minimumHeight) {
        newCell = new DayView(this, parentCell, date, view, b, b,
            width, height, false, true);
        cells.add(newCell);
      } else if (width > 2*height && navigationButtons && compactLayout) {
        b2 = new Rectangle(b);
        int pivotWidth = (int)(width*.66 + .5);
        b2.width = pivotWidth;
        adjacentCells = buildCells(g, date, VIEW_MONTH, b2, null, b2.width, height,
            false);
        cells.addAll(adjacentCells);
        e = filterByType(cells, VIEW_MONTH);
        newCell = e.nextElement();
        date.add(Calendar.MONTH, 1);

        b2 = new Rectangle(b);
        b2.width = b.width-pivotWidth;
        b2.x += pivotWidth;
        b2.height = b.height - b2.height/2;
        adjacentCells = buildCells(g, date, VIEW_MONTH, b2, newCell, b2.width, height/2,
            false);
        cells.addAll(adjacentCells);

        b2 = new Rectangle(b2);
        date.add(Calendar.MONTH, -2);
        b2.y += b2.height;
        adjacentCells = buildCells(g, date, VIEW_MONTH, b2, newCell, b2.width, height/2,
            false);
        cells.addAll(adjacentCells);
      } else {
        b2 = new Rectangle(b);
        b2.height = rowHeight;
        if (parentCell == null) {
          b2.width -= NAVIGATION_WIDTH*2;
          b2.x += NAVIGATION_WIDTH;
        }
        newCell = new DayView(this, parentCell, date, view, b, b2, width, height, false,
            true);
        cells.add(newCell);
        if (parentCell == null) {
          addNavigationCells(date, view, cells, NAVIGATION_WIDTH, b2, newCell);
        }

        b.height -= rowHeight; height -= rowHeight; b.y += rowHeight;

        i = 0;
        if (height/7 > (rowHeight*1.5)) {
          b2 = (Rectangle)b.clone();
          b2.height = (int)(rowHeight * WEEKDAY_HEADER_HEIGHT);

          b.height -= b2.height;
          height -= b2.height;
          b.y += b2.height;

          // leave room for the week labels
          if (fitsLabel(width, height/6, fm)) {
            b2.width -= rowHeight;
            i += rowHeight;
          }

          double weekDayWidth;

          weekDayWidth = b2.width / 7.0;
          GregorianCalendar weekDay = (GregorianCalendar)date.clone();
          weekDay.set(Calendar.DAY_OF_WEEK, getWeekStart());
          for (j = 0; j < 7; j++) {
            b3 = new Rectangle(b);
            b2.x = b.x + i +
                (int)(j*weekDayWidth + .5);
            b2.width = b.x + i +
                (int)((j+1)*weekDayWidth + .5) - b2.x;
            cells.add(new DayView(this, newCell, weekDay, -1, b2, b2,
                weekDayWidth, b2.height, false, true));
            weekDay.add(Calendar.DAY_OF_MONTH, 1);
          }
        }
        double weekCellHeight = height/6.0;
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (j = 0; j < 6; j++) {
          b2 = new Rectangle(b);
          b2.y = b.y + (int)(j*weekCellHeight + .5);
          b2.height = b.y+(int)((j+1)*weekCellHeight + .5) - b2.y;
          adjacentCells = buildCells(g, date, VIEW_WEEK, b2, newCell, width, weekCellHeight,
              false);

          cells.addAll(adjacentCells);
          date.add(Calendar.DATE, 7);
        }
      }
    }

    /* ---------- Build the week view -------------------- */
    if (view == VIEW_WEEK) {
      wideDisplay = true;
      if (viewMode == VIEW_WEEK) {
        if (aspectRatio < 2) {
          wideDisplay = false;
        }
      }

      if (wideDisplay) {
        labelCell = null;
        if (fitsLabel(width, height, fm)) {
          b2 = new Rectangle(b);
          b2.width = rowHeight;
          labelCell = new DayView(this, parentCell, date, view, b, b2, b2.width,
              height, false, true);
          cells.add(labelCell);

          b.width -= rowHeight;
          width -= rowHeight;
          b.x += rowHeight;
        }
        if (viewMode == VIEW_WEEK) {
          b2 = new Rectangle(b);
          b2.height = rowHeight;
          if (parentCell == null) {
            b2.width -= NAVIGATION_WIDTH*2;
            b2.x += NAVIGATION_WIDTH;
          }
          labelCell = new DayView(this, parentCell, date, view, b, b2, width,
              b2.height, false, true);
          cells.add(labelCell);
          if (parentCell == null) {
            addNavigationCells(date, view, cells, NAVIGATION_WIDTH, b2,
                labelCell);
          }


          b.height -= rowHeight; height -= rowHeight; b.y += rowHeight;
        }

        rowParent = labelCell == null ? parentCell : labelCell;
        double dayWidth = b.width/7.0;
        int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
        int weekStart = getWeekStart();
        if (dayOfWeek < weekStart) {
          weekStart -= 7;
        }

        date.add(Calendar.DAY_OF_MONTH, -(dayOfWeek - weekStart));
        for (i = 0; i < 7; i++) {
          b2 = new Rectangle(b);
          b2.x = b.x + (int)(i*dayWidth + .5);
          b2.width = (b.x + (int)((i+1)*dayWidth + .5)) - b2.x;
          adjacentCells = buildCells(g, date, VIEW_DAY, b2, rowParent, dayWidth, height,
              false);
          cells.addAll(adjacentCells);
          date.add(Calendar.DAY_OF_MONTH, 1);
        }
      } else {
        if (fixedWeekStart) {
          b2 = new Rectangle(b);
          b2.height = rowHeight;

          if (parentCell == null) {
            b2.width -= NAVIGATION_WIDTH*2;
            b2.x += NAVIGATION_WIDTH;
          }

          labelCell = new DayView(this, parentCell, date, view, b, b2, width, b2.height,
              false, true);
          cells.add(labelCell);
          if (parentCell == null) {
            addNavigationCells(date, view, cells, NAVIGATION_WIDTH, b2,
                labelCell);
          }
          b.height -= rowHeight; height -= rowHeight; b.y += rowHeight;

          double numCols = 3, rowWidth = b.width/3.0, rowHeight = b.height/2.0;

          int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
          int dayIndex = Calendar.MONDAY;
          if (dayOfWeek < dayIndex) {
            dayIndex -= 7;
          }
          date.add(Calendar.DAY_OF_MONTH, -(dayOfWeek - dayIndex));
          for (j = 0; j < 2; j++) {
            for (i = 0; i < numCols; i++) {
              b2 = new Rectangle(b);
              b2.y = b.y + (int)(j*rowHeight + .5);
              b2.height = (b.y + (int)((j+1)*rowHeight + .5)) - b2.y;
              b2.x = b.x + (int)(i*rowWidth + .5);
              b2.width = (b.x + (int)((i+1)*rowWidth + .5)) - b2.x;
              if (j == 1 && i == 2) {
                b2.height /= 2;

                b3 = new Rectangle(b2);
                b2 = new Rectangle(b2);
                b2.y += b2.height;

                adjacentCells = buildCells(g, date, VIEW_DAY, b3, labelCell, rowWidth,
                    rowHeight/2, false);
                cells.addAll(adjacentCells);

                date.add(Calendar.DAY_OF_MONTH, 1);
                adjacentCells = buildCells(g, date, VIEW_DAY, b2, labelCell, rowWidth,
                    rowHeight/2, false);
                cells.addAll(adjacentCells);
              } else {
                adjacentCells = buildCells(g, date, VIEW_DAY, b2, labelCell, rowWidth, rowHeight,
                    false);
                cells.addAll(adjacentCells);
              }
              date.add(Calendar.DAY_OF_MONTH, 1);
            }
          }
        } else {
          /* ONLY FOR VIEW_WEEK ------------------------- */
          double numCols = 4, rowWidth = b.width/4.0, rowHeight = b.height/2.0;

          int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
          int dayIndex = getWeekStart();
          if (dayOfWeek < dayIndex) {
            dayIndex -= 7;
          }
          date.add(Calendar.DAY_OF_MONTH, -(dayOfWeek - dayIndex));
          dummyCell = null;
          for (j = 0; j < 2; j++) {
            for (i = 0; i < numCols; i++) {
              b2 = new Rectangle(b);
              b2.y = b.y + (int)(j*rowHeight + .5);
              b2.height = (b.y + (int)((j+1)*rowHeight + .5)) - b2.y;
              b2.x = b.x + (int)(i*rowWidth + .5);
              b2.width = (b.x + (int)((i+1)*rowWidth + .5)) - b2.x;
              if (j == 0 && i == 0) {
                if (parentCell == null) {
                  b2.width -= NAVIGATION_WIDTH*2;
                  b2.x += NAVIGATION_WIDTH;
                }
                dummyCell = new DayView(this, parentCell, date, view, b,
                    b2, rowWidth - NAVIGATION_WIDTH*2, rowHeight, false, true);

                cells.add(dummyCell);
                if (parentCell == null) {
                  addNavigationCells(date, view, cells, NAVIGATION_WIDTH, b2, dummyCell);
                }
              } else {
                adjacentCells = buildCells(g, date, VIEW_DAY, b2, dummyCell, rowWidth, rowHeight,
                    false);
                cells.addAll(adjacentCells);
                date.add(Calendar.DAY_OF_MONTH, 1);
              }
            }
          }
        }
      }
    }

    /* ------------ Build the day view ----------------- */
    if (view == VIEW_DAY) {
      wideDisplay = true;

      if (viewMode == VIEW_DAY)
        wideDisplay = false;

      b2 = new Rectangle(b);
      b2.height = rowHeight;
      if (parentCell == null) {
        b2.width -= NAVIGATION_WIDTH*2;
        b2.x += NAVIGATION_WIDTH;
      }
      singleDayCell = new DayView(this, parentCell, date, view, b, b2, width,
          b2.height, false, wideDisplay);
      
      if (viewMode == VIEW_DAY) {
        yearView.setup(this, parentCell, date, view);
      }

      cells.add(singleDayCell);
      if (parentCell == null) {
        addNavigationCells(date, view, cells, NAVIGATION_WIDTH, b2, singleDayCell);
      }
    }

    return cells;
  }
  public CalendarPanel2 getYearView() {
    return yearView;
  }
}
