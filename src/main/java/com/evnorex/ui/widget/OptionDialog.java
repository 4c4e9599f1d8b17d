/*
 * Floating panel that shows read-only text in a scroll pane above up to three buttons. Each
 * button's click listener stores a result code, and open returns the stored code at once without
 * waiting. setButtonMode picks which buttons are visible and records the mode. Each
 * setVisible(true) then lays them out through close. A static busy flag makes each constructor
 * wait while another instance is being built.
 */
package com.evnorex.ui.widget;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import unnamed.XorStringDecoder;

public final class OptionDialog extends FloatingPanel {
  public static final short RESULT_CANCEL = 12;
  /**
   * 0 until a button is clicked; the close button stores 10010.
   */
  private short result;
  private JScrollPane scrollPane;
  private JButton okButton;
  /**
   * 0 means setButtonMode has not run yet, and close then does nothing.
   */
  private short layoutMode = 0;
  public static final short MODE_CONFIRM = 2;
  public static final short MODE_EXTENDED = 4;
  public static final short MODE_NONE = 1;
  public static final short MODE_THREE = 3;
  private JButton cancelButton;
  /**
   * Shared by every instance; a constructor waits in 10 ms steps while it is set.
   */
  private static boolean busy = false;
  public static final short RESULT_OK = 10;
  private Rectangle savedBounds = null;
  private JButton yesButton;
  private JTextArea textArea;
  public static final short RESULT_YES = 13;

  public void buildUi( String message ) {
    textArea.setText( message );
  }

  public short open() {
    return result;
  }

  /**
   * Attaches the listener to the buttons rather than the panel, skipping any button not yet
   * created.
   */
  public void addMouseListener( MouseListener listener ) {
    if( yesButton != null ) {
      yesButton.addMouseListener( listener );
    }
    if( okButton != null ) {
      okButton.addMouseListener( listener );
    }
    if( cancelButton != null ) {
      cancelButton.addMouseListener( listener );
    }
    if( closeButton != null ) {
      closeButton.addMouseListener( listener );
    }
  }

  /**
   * Places the visible buttons in a row 30 px above the bottom, centred on half the content width,
   * and gives the scroll pane the rest minus 35 px. For width 200 in MODE_CONFIRM, ok sits at x 40
   * and cancel at x 105; the default case serves MODE_NONE and unknown modes.
   */
  private void close() {
    if( layoutMode == 0 ) {
      return;
    }
    Dimension d = getContentSize();
    switch( layoutMode ) {
      default:
        okButton.setBounds( d.width / 2 - 16, d.height - 30, 55, 25 );
        break;
      case MODE_CONFIRM:
        okButton.setBounds( d.width / 2 - 60, d.height - 30, 55, 25 );
        cancelButton.setBounds( d.width / 2 + 5, d.height - 30, 55, 25 );
        break;
      case MODE_THREE:
        okButton.setBounds( d.width / 2 - 85, d.height - 30, 55, 25 );
        cancelButton.setBounds( d.width / 2 - 5, d.height - 30, 55, 25 );
        yesButton.setBounds( d.width / 2 + 45, d.height - 30, 75, 25 );
        break;
      case MODE_EXTENDED:
        okButton.setBounds( d.width / 2 - 60, d.height - 30, 55, 25 );
        yesButton.setBounds( d.width / 2 + 5, d.height - 30, 75, 25 );
        break;
    }
    scrollPane.setBounds( 0, 0, d.width, d.height - 35 );
  }

  /**
   * Each button, the close button included, is given a listener that records its own result code,
   * and busy is cleared only after the mode is applied.
   */
  public OptionDialog( short mode, String title ) {
    super( XorStringDecoder.decode( "" ), title );
    okButton = null;
    cancelButton = null;
    yesButton = null;
    textArea = null;
    scrollPane = null;
    result = 0;
    while( busy ) {
      try {
        Thread.currentThread().sleep( 10 );
      }
      catch( InterruptedException e ) {}
    }
    busy = true;
    scrollPane = new JScrollPane();
    scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
    scrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
    textArea = new JTextArea();
    textArea.setVisible( true );
    textArea.setEditable( false );
    scrollPane.getViewport().add( textArea );
    setContent( scrollPane );
    yesButton = new JButton( XorStringDecoder.decode( "" ) );
    okButton = new JButton( XorStringDecoder.decode( "" ) );
    cancelButton = new JButton( XorStringDecoder.decode( "" ) );
    setContent( yesButton );
    setContent( okButton );
    setContent( cancelButton );
    if( yesButton != null ) {
      yesButton.addMouseListener( new MouseAdapter() {
        public void mouseClicked( MouseEvent event ) {
          result = RESULT_YES;
        }
      } );
    }
    if( okButton != null ) {
      okButton.addMouseListener( new MouseAdapter() {
        public void mouseClicked( MouseEvent event ) {
          result = RESULT_OK;
        }
      } );
    }
    if( cancelButton != null ) {
      cancelButton.addMouseListener( new MouseAdapter() {
        public void mouseClicked( MouseEvent event ) {
          result = RESULT_CANCEL;
        }
      } );
    }
    if( closeButton != null ) {
      closeButton.addMouseListener( new MouseAdapter() {
        public void mouseClicked( MouseEvent event ) {
          result = 10010;
        }
      } );
    }
    setButtonMode( mode );
    busy = false;
  }

  /**
   * All buttons are hidden first, then shown by mode; an unknown mode shows only ok and keeps its
   * current text.
   */
  public void setButtonMode( short mode ) {
    yesButton.setVisible( false );
    okButton.setVisible( false );
    cancelButton.setVisible( false );
    switch( mode ) {
      case MODE_NONE:
        okButton.setText( XorStringDecoder.decode( "" ) );
        okButton.setVisible( true );
        break;
      case MODE_THREE:
        yesButton.setVisible( true );
        // falls through to also show the confirm buttons
      case MODE_CONFIRM:
        okButton.setText( XorStringDecoder.decode( "" ) );
        okButton.setVisible( true );
        cancelButton.setVisible( true );
        break;
      case MODE_EXTENDED:
        yesButton.setVisible( true );
        okButton.setText( XorStringDecoder.decode( "" ) );
        okButton.setVisible( true );
        break;
      default:
        okButton.setVisible( true );
        break;
    }
    this.layoutMode = mode;
  }

  /**
   * Returns the text currently in the text area.
   */
  public String notifyShown() {
    return textArea.getText();
  }

  /**
   * The button layout is redone each time the panel is shown, after the superclass has shown it.
   */
  public void setVisible( boolean state ) {
    super.setVisible( state );
    if( state ) {
      close();
    }
  }
}
