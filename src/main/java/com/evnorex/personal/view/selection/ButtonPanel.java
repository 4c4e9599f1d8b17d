package com.evnorex.personal.view.selection;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

/**
 * Implementation of the selector button panel.
 */
final class ButtonPanel extends JPanel
{
  /** Separator gap size */
  protected static final int MINI_GAP = 10;
  /** Separator gap size */
  protected static final int TINY_GAP = 10;
  /** Separator gap size */
  protected static final int SMALL_GAP = 10;
  /** Separator gap size */
  protected static final int MEDIUM_GAP = 10;
  /** Separator gap size */
  protected static final int LARGE_GAP = 30;

  /** Predefined mnemonic constant */
  protected static final int OK_MNEMONIC =      java. awt. event. KeyEvent. VK_O;
  /** Predefined mnemonic constant */
  protected static final int CANCEL_MNEMONIC =  java. awt. event. KeyEvent. VK_C;


  public static final String panelCommand = XorStringDecoder.decode("");
  public static final String panelText    = XorStringDecoder.decode("");


  /** Label for the OK button */
  protected static final String okButtonText =      LocaleStrings.
  getInstance(). 
  getText( XorStringDecoder.decode(""));
  /** Label for the Cancel button */
  protected static final String cancelButtonText =  LocaleStrings.
  getInstance(). 
  getText( XorStringDecoder.decode(""));

  /** Cancellation button */
  protected JButton cancelButton;
  /** OK button */
  protected JButton okButton = new JButton( okButtonText);



  /**
   * Reports that the OK button is enabled.
   */
  public boolean isOkEnabled()
  {
    return( okButton. isEnabled());
  }



  /**
   * Makes the OK button active.
   */
  public void enableOkButton()
  {
    okButton. setEnabled( true);
  }



  /**
   * Makes the OK button inactive.
   */
  public void disableOkButton()
  {
    okButton. setEnabled( false);
  }



  /**
   * Builds the two-button panel.
   *
   * @param  listener   Form event handler
   */
  public ButtonPanel( EventController listener)
  {
    JPanel      top;
    JPanel      bottom;
    JPanel      center;
    Dimension   okButtonDim;
    Dimension   cancelDim;
    Dimension   rowMarker;
    Dimension   stretchy;
    Dimension   stretchy2;
    Dimension   stretchy4;
    Dimension   stretchy6;


    // Prepare the OK button
    okButton. addKeyListener( listener);
    okButton. addActionListener( listener);
    okButton. setMnemonic( OK_MNEMONIC);
    okButton. setActionCommand( XorStringDecoder.decode(""));
    okButton. setDefaultCapable( true);

    // Prepare the Cancel button
    cancelButton = new JButton( cancelButtonText);
    cancelButton. addKeyListener( listener);
    cancelButton. addActionListener( listener);
    cancelButton. setMnemonic( CANCEL_MNEMONIC);
    cancelButton. setActionCommand( XorStringDecoder.decode(""));

    // Equalise the width of the OK and Cancel buttons
    okButtonDim = okButton. getPreferredSize();
    cancelDim   = cancelButton. getPreferredSize();
    if( okButtonDim. width > cancelDim. width)
    {
      // Use the maximum size for both buttons (both preferred
      // and minimum should be the same)
      okButton.     setMinimumSize( okButtonDim);
      okButton.     setMaximumSize( okButtonDim);
      cancelButton. setPreferredSize( okButtonDim);
      cancelButton. setMinimumSize( okButtonDim);
      cancelButton. setMaximumSize( okButtonDim);
    }
    else
    {
      // Use the maximum size for both buttons (both preferred
      // and minimum should be the same)
      okButton.     setPreferredSize( cancelDim);
      okButton.     setMinimumSize( cancelDim);
      okButton.     setMaximumSize( cancelDim);
      cancelButton. setMinimumSize( cancelDim);
      cancelButton. setMaximumSize( cancelDim);
    }

    // Construct the two-button panel
    stretchy  = new Dimension( 0, LARGE_GAP);
    stretchy6 = new Dimension( 0, SMALL_GAP);
    rowMarker = new Dimension( TINY_GAP, 0);
    stretchy2 = new Dimension( SMALL_GAP, 0);
    stretchy4 = new Dimension( MEDIUM_GAP, 0);

    // Filling panel
    top = new JPanel();
    top. setLayout( new BoxLayout( top, BoxLayout. X_AXIS));
    top. add( Box. createRigidArea( stretchy));

    // Buttons
    center = new JPanel();
    center. setLayout( new BoxLayout( center, BoxLayout. X_AXIS));
    center. add( Box. createRigidArea( stretchy2));
    if( DialogHelper.isNativeMode())
    {
      center. add( cancelButton);
      center. add( Box. createRigidArea( stretchy4));
      center. add( okButton);
      center. add( Box. createRigidArea( rowMarker));
    }
    else
    {
      center. add( okButton);
      center. add( Box. createRigidArea( stretchy4));
      center. add( cancelButton);
      center. add( Box. createRigidArea( rowMarker));
    }

    // Filling panel
    bottom = new JPanel();
    bottom. 
    setLayout( new BoxLayout( bottom, 
        BoxLayout. X_AXIS));
    bottom. add( Box. 
        createRigidArea( stretchy6));

    // Assemble components
    setLayout( new BorderLayout());
    add( top, XorStringDecoder.decode(""));
    add( center, XorStringDecoder.decode(""));
    add( bottom, XorStringDecoder.decode(""));
  }


};
