package com.evnorex.personal.view.selection;

import com.evnorex.calendar.CalendarEvent;
import com.evnorex.calendar.CalendarEventListener;
import com.evnorex.calendar.PopupWindow;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.servlet.cache.DialogPlacer;
import com.evnorex.graph.Item;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import unnamed.XorStringDecoder;

/**
 * Implements the filtering options panel.
 * @see      SelectionPanel
 * @see      ConnectionSource
 * @see      ModelFacade
 * @see      EventController
 */
public final class DatePickerPanel extends JPanel
    implements ActionListener, CalendarEventListener
{
  /** Separating space above the first row */
  protected static final int GAP_AFTER_LABEL          = 15;
  /** Size of the marker gap between filter items */
  protected static final int ROW_GAP                  = 10;
  /** Size of the marker gap between filter items (narrow version) */
  protected static final int ROW_GAP_SMALL            = 10;
  /** Size of the gap on each end of a component within a row */
  protected static final int INDENT_NARROW            = 20;
  /** Size of the gap on each end of the filter engine panel */
  protected static final int INDENT_WIDE              = 20;
  /** Integer zero value */
  protected static final int ZERO_VALUE               = 0;
  /** Default number of columns for text field widgets */
  protected static final int FIELD_COLUMNS_DEFAULT    = 30;
  /** Default number of columns for text field widgets */
  protected static final int FIELD_COLUMNS            = 30;

  /** Radio button to bypass date filtering */
  protected JRadioButton noDateButton;
  /** Radio button to apply to date filtering */
  protected JRadioButton dateButton;
  /** Event controller reference */
  protected EventController handler;
  /** Reference to the filter engine panel */
  protected SelectionPanel criteriaPanel;
  /** Text widget for filtering by thought name */
  protected JTextField nameField;
  /** Text widget for filtering by keyword */
  protected JTextField keywordField;
  /** Text widget for filtering by resource address */
  protected JTextField urlField;
  /** Text widget for filtering by event title */
  protected JTextField titleField;
  /** Selection combo widget for filtering by thought */
  protected JComboBox thoughtCombo;
  /** Refernence of the owner window */
  protected Window owner;
  /** Currently selected date */
  protected Date selectedDate;
  /** Reference list of thoughts */
  protected ArrayList<Item> thoughts;


  /** Shared text constant */
  protected static final String RESERVED_TEXT = XorStringDecoder.decode("");
  /** Popup width for for calendar dialogs */
  protected static final int POPUP_WIDTH  = 200;
  /** Popup height for calendar dialogs */
  protected static final int POPUP_HEIGHT = 200;
  /** String translator */
  protected static final LocaleStrings localizer = LocaleStrings.getInstance();


  /** Label for the filter engine panel */
  protected static final String criteriaLabelText = localizer. getText(XorStringDecoder.decode(""));
  /** Label for filtering by thought name */
  protected static final String nameLabelText     = localizer. getText(XorStringDecoder.decode(""));
  /** Label for filtering by keyword */
  protected static final String keywordLabelText  = localizer. getText(XorStringDecoder.decode(""));
  /** Label for filtering by resource address */
  protected static final String urlLabelText      = localizer. getText(XorStringDecoder.decode(""));
  /** Label for filtering by event title */
  protected static final String titleLabelText    = localizer. getText(XorStringDecoder.decode(""));
  /** Label for filtering by thought */
  protected static final String thoughtLabelText  = localizer. getText(XorStringDecoder.decode(""));
  /** Selector item to bypass thought filtering */
  protected static final String anyThoughtText    = localizer. getText(XorStringDecoder.decode(""));
  /** Label for filtering by date */
  protected static final String noDateLabelText   = localizer. getText(XorStringDecoder.decode(""));
  /** Selector item to bypass date filtering */
  protected static final String noDateOptionText  = localizer. getText(XorStringDecoder.decode(""));



  public void actionPerformed( ActionEvent eventObject)
  {
    if( null == eventObject)
      return;

    // Handle calendar events locally
    if( eventObject. getActionCommand(). equals( XorStringDecoder.decode("")))
      showCalendarPopup();

    // Delegate to event controller
    else
      handler. actionPerformed( eventObject);
  }



  public String getNameText()
  {
    return( nameField. getText(). trim());
  }



  public boolean hasNameCriteria()
  {
    return( criteriaPanel. isItem0Checked());
  }



  public String getKeyword()
  {
    return( keywordField. getText(). trim());
  }



  public boolean hasKeywordCriteria()
  {
    return( criteriaPanel. isItem1Checked());
  }



  public String getUrl()
  {
    return( urlField. getText(). trim());
  }



  public boolean hasUrlCriteria()
  {
    return( criteriaPanel. isItem2Checked());
  }



  public String getTitle()
  {
    return( titleField. getText(). trim());
  }



  public boolean hasTitleCriteria()
  {
    return( criteriaPanel. isItem3Checked());
  }



  public boolean hasThoughtCriteria()
  {
    return( criteriaPanel. isItem4Checked());
  }



  public boolean hasDateCriteria()
  {
    return( criteriaPanel. isItem5Checked());
  }



  /**
   * Reports whether the selection panel is set to apply some of its filters.
   * @return   True if there is a filtering criteria active
   */
  public boolean hasSearchCriteria()
  {
    boolean flag = false;

    if( criteriaPanel. isItem0Checked())
      flag = true;
    else if( criteriaPanel. isItem1Checked())
      flag = true;
    else if( criteriaPanel. isItem2Checked())
      flag = true;
    else if( criteriaPanel. isItem3Checked())
      flag = true;
    else if( criteriaPanel. isItem4Checked())
      flag = true;
    else if( criteriaPanel. isItem5Checked())
      flag = true;

    // An active criterion counts only together with some entered text
    if( flag
    &&  ( getNameText(). length() > ZERO_VALUE
    ||  getKeyword(). length() > ZERO_VALUE
    ||  getUrl(). length() > ZERO_VALUE))
      return( true);
    else
      return( false);
  }



  public Item getSelectedThought()
  {
    int     count;
    Item    item;

    if( 0 > (count = thoughtCombo. getSelectedIndex()))
      item = null;
    else if( 0 < count)
      item = ( Item)thoughts. get( count - 1);
    else
      item = null;

    return( item);
  }




  public Date getSelectedDate()
  {
    if( dateButton. isSelected())
      return( selectedDate);
    else
      return( null);
  }



  /**
   *  Pop up a calendar widget under the date selection button.
   *  This method is called upon a click event generated from the
   *  button.
   */
  private void showCalendarPopup()
  {
    Point                 point;
    GregorianCalendar     gregorianCal;
    PopupWindow           popup;


    // Create a location for the calendar popup
    point  = dateButton. getBounds(). getLocation();
    point. y += dateButton. getBounds(). height;
    point. x += dateButton. getBounds(). width;
    point. x -= POPUP_WIDTH;
    SwingUtilities.convertPointToScreen( point, dateButton. getParent());


    // Transfer the selected date
    gregorianCal = new GregorianCalendar();
    gregorianCal. setTime( selectedDate);


    // Create the calendar popup
    popup = new PopupWindow( owner, point, POPUP_WIDTH, POPUP_HEIGHT);
    popup. getContent(). setDate( gregorianCal);

    // Register this panel as listener
    popup. setListener( ( CalendarEventListener) this);

    // Place and show the popup
    DialogPlacer.place( popup);
    popup.setVisible( true);
  }



  /**
   * Takes over the date chosen in the calendar widget and shows it
   * on the date button.
   */
  @Override
public void onDateSelected( GregorianCalendar cal)
  {
    selectedDate = cal. getTime();
    dateButton. setText( formatDate( selectedDate));
  }


  /**
   * Formats a date as localized month, day and year.
   * @param  date  Date to format
   * @return       Formatted date
   */
  private String formatDate( Date date)
  {
    String               month;
    Calendar             cal;
    LocaleStrings  strings;


    // Gregorian calendar
    cal = Calendar.getInstance();
    if( null != date)
      cal. setTime( date);

    // Month
    month   = XorStringDecoder.decode("");
    strings = LocaleStrings.getInstance();
    switch( cal. get( Calendar.MONTH))
    {
      case Calendar.JANUARY:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
      case Calendar.FEBRUARY:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
      case Calendar.MARCH:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
      case Calendar.APRIL:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
      case Calendar.MAY:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
      case Calendar.JUNE:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
      case Calendar.JULY:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
      case Calendar.AUGUST:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
      case Calendar.SEPTEMBER:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
      case Calendar.OCTOBER:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
      case Calendar.NOVEMBER:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
      case Calendar.DECEMBER:
        month = strings. getText( XorStringDecoder.decode(""));
        break;
    }

    // Format now
    month = month + XorStringDecoder.decode("")+ cal. get( Calendar.DAY_OF_MONTH) + XorStringDecoder.decode("")+ cal. get( Calendar.YEAR);

    return( month);
  }



  public Date loadStoredDate()
  {
	    String          date;
	    int             month;
	    int             year;
	    int             day;
	    Calendar        cal;

	    Launcher.getMainWindow();
	    date = MainWindow. settings. storedDate;
	    if( null != date)
	    {
	      date = date. trim();
	      if( 8 == date. length())
	      {
	        year  = Integer. parseInt( date. substring( 0, 4));
	        month = Integer. parseInt( date. substring( 4, 6));
	        day   = Integer. parseInt( date. substring( 6, 8));

	        cal = Calendar. getInstance();
	        cal. set( Calendar.YEAR, year);
	        cal. set( Calendar.MONTH, month - 1);
	        cal. set( Calendar.DAY_OF_MONTH, day);
	        cal. set( Calendar.HOUR_OF_DAY, 0);
	        cal. set( Calendar.MINUTE, 0);
	        cal. set( Calendar.SECOND, 0);
	        cal. set( Calendar.MILLISECOND, 0);
	        return( cal.getTime());
	      }
	    }

	    /* Default date. */
	    cal = Calendar. getInstance();
	    return( cal.getTime());
	  }




  /**
   *  Transfer the selected query date to the application
   *  preference settings.
   *
   *  @param  date      Selected date
   */
  public void storeDate(final Date date)
  {
    int      month;
    int      year;
    int      day;
    String   dateString;
    Calendar cal;

    if(date != null)
    {
      cal = Calendar. getInstance();
      cal. setTime( date);

      year  = cal. get( Calendar.YEAR);
      month = 1 + cal. get( Calendar.MONTH);
      day   = cal. get( Calendar.DATE);

      dateString = Integer. toString( year);
      if( month < 10)
        dateString += XorStringDecoder.decode("");
      dateString += month;
      if( day < 10)
        dateString += XorStringDecoder.decode("");
      dateString += day;
      Launcher.getMainWindow();
      MainWindow. 
    		  settings. 
    		  storedDate = dateString;
    }
  }



  /**
   *  Enforce the same horizontal size for all components.  The
   *  chosen size is the maximum of the preferred sizes from the
   *  default layout manager.
   *
   *  @param  component1    Filter component 1
   *  @param  component2    Filter component 2
   *  @param  component3    Filter component 3
   *  @param  component4    Filter component 4
   *  @param  component5    Filter component 5
   *  @param  component6    Filter component 6
   *  @param  component7    Filter component 7
   *  @param  component8    Filter component 8
   */
  private void equalizeWidths( final JComponent component1,
                               final JComponent component2,
                               final JComponent component3,
                               final JComponent component4,
                               final JComponent component5,
                               final JComponent component6,
                               final JComponent component7,
                               final JComponent component8)
  {
    Dimension dim1;
    Dimension dim2;
    Dimension dim3;
    Dimension dim4;
    Dimension dim5;
    Dimension dim6;
    Dimension dim7;
    Dimension dim8;
    Dimension max;


    // Widths from the default layout manager
    dim1 = component1. getPreferredSize();
    dim2 = component2. getPreferredSize();
    dim3 = component3. getPreferredSize();
    dim4 = component4. getPreferredSize();
    dim5 = component5. getPreferredSize();
    dim6 = component6. getPreferredSize();
    dim7 = component7. getPreferredSize();
    dim8 = component8. getPreferredSize();


    // Find the maximum of these
    max = dim1;
    if( dim2. width > max. width)
      max = dim2;
    if( dim3. width > max. width)
      max = dim3;
    if( dim4. width > max. width)
      max = dim4;
    if( dim5. width > max. width)
      max = dim5;
    if( dim6. width > max. width)
      max = dim6;
    if( dim7. width > max. width)
      max = dim7;
    if( dim8. width > max. width)
      max = dim8;


    // Use the maximum size for all components (both preferred
    // and minimum should be the same)
    dim1. width = max. width;
    component1. setPreferredSize( dim1);
    component1. setMinimumSize( dim1);

    dim2. width = max. width;
    component2. setPreferredSize( dim2);
    component2. setMinimumSize( dim2);

    dim3. width = max. width;
    component3. setPreferredSize( dim3);
    component3. setMinimumSize( dim3);

    dim4. width = max. width;
    component4. setPreferredSize( dim4);
    component4. setMinimumSize( dim4);

    dim5. width = max. width;
    component5. setPreferredSize( dim5);
    component5. setMinimumSize( dim5);

    dim6. width = max. width;
    component6. setPreferredSize( dim6);
    component6. setMinimumSize( dim6);

    dim7. width = max. width;
    component7. setPreferredSize( dim7);
    component7. setMinimumSize( dim7);

    dim8. width = max. width;
    component8. setPreferredSize( dim8);
    component8. setMinimumSize( dim8);
  }



  @Override
public void onEventDrag(
    CalendarEvent events, MouseEvent eventObject) {
  }


  @Override
public void onEventSelected(CalendarEvent events) {
  }



  @Override
public void onMouseOver(MouseEvent eventObject, List entries) {
  }



  /**
   * Composes the filtering option panel.
   *
   * @param dataSource
   *          Connection facade
   * @param dispatcher
   *          Event controller instance
   * @param settings
   *          Filter engine settings object
   * @param ownerWindow
   *          Reference of the owner window
   */
  public DatePickerPanel( final ConnectionSource dataSource,
      final EventController dispatcher, final FilterSettings settings,
      final Window ownerWindow)
  {
    ModelFacade modelFacade;

    modelFacade = ModelFacade. create( dataSource);

    /* Construct the panel. */
    handler = dispatcher;
    owner   = ownerWindow;
    criteriaPanel = new SelectionPanel( this, settings);


    /* Prepare rows containing text widgets. */
    nameField    = new JTextField( settings. getName(), FIELD_COLUMNS);
    keywordField = new JTextField( settings. getKeyword(), FIELD_COLUMNS);
    urlField     = new JTextField( settings. getUrl(), FIELD_COLUMNS);
    titleField   = new JTextField( settings. getTitle(), FIELD_COLUMNS);

    thoughts = (ArrayList<Item>) (ArrayList) modelFacade. getAllItems();


    /* Drop-down selector for thoughts. */
    thoughtCombo = new JComboBox<String>();



    /* Radio buttons on a stacked selector widget. */
    noDateButton = new JRadioButton( noDateOptionText);

    selectedDate = loadStoredDate();
    dateButton  = new JRadioButton( formatDate(selectedDate));


    /* Add the item for the "thought is not considered" option. */
    thoughtCombo.
    addItem( XorStringDecoder.decode("")+ anyThoughtText+
                     XorStringDecoder.decode(""));


    /* Set the thought drop-down selector for choosing an
       item in a more static fashion. */
    for( int m = 0; m < thoughts. size(); m ++)
    {
      final Item item = (Item) thoughts.get(m);

      thoughtCombo.addItem( XorStringDecoder.decode("")+
                            item. getName()+
                            XorStringDecoder.decode(""));
    }
    /* Show the proper thought if previously selected.  By default
       the "empty" item is selected. */
    int i = 0;

    final Item selectedThought = settings. getSelectedThought();
    if( selectedThought != null)
    {
      for( int n = 0; n < thoughts. size(); n ++)
      {
        final Item item = (Item) thoughts.get(n);

        if( item. getKey().toString().
            equals( selectedThought. getKey().toString()))
        {
          i = n + 1;
          break;
        }
      }
    }
    thoughtCombo.setSelectedIndex( i);



    /* Group the radio buttons. */
    final ButtonGroup dateGroup = new ButtonGroup();
    dateGroup. add( noDateButton);
    dateGroup. add( dateButton);
    if( settings. getDate() == null)
      noDateButton. setSelected( true);
    else
      dateButton. setSelected( true);
    dateButton. setActionCommand( XorStringDecoder.decode(""));
    dateButton. addActionListener( this);



    /* Register keyboard input handlers. */
    nameField.       addKeyListener( handler);
    keywordField.    addKeyListener( handler);
    urlField.  addKeyListener( handler);
    titleField.        addKeyListener( handler);
    thoughtCombo.    addKeyListener( handler);
    noDateButton.   addKeyListener( handler);
    dateButton.         addKeyListener( handler);



    /* Composite arrangement of the user interface. */
    final JLabel criteriaLabel = new JLabel( criteriaLabelText);
    final JLabel nameLabel     = new JLabel( nameLabelText);
    final JLabel keywordLabel  = new JLabel( keywordLabelText);
    final JLabel urlLabel      = new JLabel( urlLabelText);
    final JLabel titleLabel    = new JLabel( titleLabelText);
    final JLabel thoughtLabel  = new JLabel( thoughtLabelText);
    final JLabel noDateLabel  = new JLabel( noDateLabelText);
    final JLabel dateLabel       = new JLabel();
    
    equalizeWidths( criteriaLabel,
                                                         nameLabel,
                                                         keywordLabel,
                                                         urlLabel,
                                                         titleLabel,
                                                         thoughtLabel,
                                                         noDateLabel,
                                                         dateLabel);
    equalizeWidths( criteriaPanel,
                                                         nameField,
                                                         keywordField,
                                                         urlField,
                                                         titleField,
                                                         thoughtCombo,
                                                         noDateButton,
                                                         dateButton);

    final Dimension gapAfterLabelMarker     = new Dimension( ZERO_VALUE, GAP_AFTER_LABEL);
    final Dimension zero               = new Dimension( 0, 0);
    final Dimension stretchyWideMarker      = new Dimension( INDENT_NARROW, 0);
    final Dimension stretchyNarrowMarker    = new Dimension( INDENT_WIDE, 0);
    final Dimension thinHorizontalMarker    = new Dimension( 0, ROW_GAP_SMALL);
    final Dimension thickHorizontalMarker   = new Dimension( ZERO_VALUE, 3 * ROW_GAP);
    final Dimension stretchyNarrowMarkerSmall  = new Dimension( ROW_GAP, 0);


    final JPanel criteria = buildRow( criteriaLabel,
                                               criteriaPanel,
                                               stretchyNarrowMarker,
                                               stretchyWideMarker,
                                               stretchyNarrowMarkerSmall);
    final JPanel name     = buildRow( nameLabel,
                                               nameField,
                                               stretchyNarrowMarker,
                                               stretchyWideMarker,
                                               stretchyNarrowMarkerSmall);
    final JPanel keyword  = buildRow( keywordLabel,
                                               keywordField,
                                               stretchyNarrowMarker,
                                               stretchyWideMarker,
                                               stretchyNarrowMarkerSmall);
    final JPanel url      = buildRow( urlLabel,
                                               urlField,
                                               stretchyNarrowMarker,
                                               stretchyWideMarker,
                                               stretchyNarrowMarkerSmall);
    final JPanel title    = buildRow( titleLabel,
                                               titleField,
                                               stretchyNarrowMarker,
                                               stretchyWideMarker,
                                               stretchyNarrowMarkerSmall);
    final JPanel thought  = buildRow( thoughtLabel,
                                               thoughtCombo,
                                               stretchyNarrowMarker,
                                               stretchyWideMarker,
                                               stretchyNarrowMarkerSmall);
    final JPanel noDate  = buildRow( noDateLabel,
                                               noDateButton,
                                               stretchyNarrowMarker,
                                               stretchyWideMarker,
                                               stretchyNarrowMarkerSmall);
    final JPanel date     = buildRow( dateLabel,
                                               dateButton,
                                               stretchyNarrowMarker,
                                               stretchyWideMarker,
                                               stretchyNarrowMarkerSmall);


    /* A rigid box sets vertical space. */
    final JPanel contents = new JPanel();
    contents. setLayout( new BoxLayout( contents, BoxLayout.Y_AXIS));
    contents. add( Box.createRigidArea( gapAfterLabelMarker));
    contents. add( criteria);


    /* Vertical separation. */
    contents. add( Box.createRigidArea( thickHorizontalMarker));
    contents. add( name);
    contents. add( Box.createRigidArea( thinHorizontalMarker));
    contents. add( keyword);
    contents. add( Box.createRigidArea( thinHorizontalMarker));
    contents. add( url);
    contents. add( Box.createRigidArea( thinHorizontalMarker));
    contents. add( title);

    /* Vertical separation. */
    contents. add( Box.createRigidArea( thickHorizontalMarker));
    contents. add( thought);

    /* Vertical separation. */
    contents. add( Box.createRigidArea( thickHorizontalMarker));
    contents. add( noDate);

    contents. add( Box.createRigidArea( thinHorizontalMarker));
    contents. add( date);
    contents. add( Box.createRigidArea( zero));

    /* Compose elements. */
    setLayout( new BorderLayout());
    add( contents, XorStringDecoder.decode(""));
  }



  /**
   * Creates a horizontal arrangement from two components.
   *
   * @param leftComponent
   *          Component on the left of the row
   * @param rightComponent
   *          Component on the right of the row
   * @param leftMarker
   *          Horizontal space before the left component
   * @param rightMarker
   *          Horizontal space after the right component
   * @param separatorSize
   *          Horizontal separator space
   *
   * @return Built row
   */
  private JPanel buildRow( final JComponent leftComponent,
      final JComponent rightComponent, final Dimension leftMarker,

      final Dimension rightMarker, final Dimension separatorSize)
  {
    final JPanel buildPanel;

    /* Build row of left components. */
    final JPanel leftRow = new JPanel();
    leftRow. setLayout( new BoxLayout( leftRow, BoxLayout.X_AXIS));
    leftRow. add( Box.createRigidArea( leftMarker));
    leftRow. add( leftComponent);

    /* Build row of right components. */
    final JPanel rightRow = new JPanel();
    rightRow. setLayout( new BoxLayout( rightRow, BoxLayout.X_AXIS));
    rightRow. add( Box.createRigidArea( separatorSize));
    rightRow. add( rightComponent);
    rightRow. add( Box.createRigidArea( rightMarker));

    final JPanel leftPanel = new JPanel();
    leftPanel.setLayout( new BorderLayout());
    leftPanel. add( leftRow, XorStringDecoder.decode(""));

    final JPanel rightPanel = new JPanel();
    rightPanel.setLayout( new BorderLayout());
    rightPanel. add( rightRow, XorStringDecoder.decode(""));

    final JPanel rowPanel = new JPanel();
    rowPanel. setLayout( new BorderLayout());
    rowPanel. add( leftPanel, XorStringDecoder.decode(""));
    rowPanel. add( rightPanel, XorStringDecoder.decode(""));

    buildPanel = new JPanel();
    buildPanel. setLayout( new BorderLayout());
    buildPanel. add( rowPanel, XorStringDecoder.decode(""));

    return( buildPanel);
  }



  /**
   * Notifies the event controller that the criteria changed.
   */
  public void notifyHandler()
  {
    handler. criteriaChanged();
  }

};
