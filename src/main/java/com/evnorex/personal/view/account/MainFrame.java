/*
 * Builds the top-level window: a frame with a white BorderLayout content pane that holds one
 * Connector built with this frame, exits the program when closed and cannot be resized. In primary
 * mode it also derives a display scale from the screen resolution, and the dialogs read it from
 * the public scale field to size their gaps.
 */
package com.evnorex.personal.view.account;

import com.evnorex.personal.system.DialogHelper;
import unnamed.XorStringDecoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;

import javax.swing.JFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MainFrame extends JFrame {
  static final Logger LOG = LoggerFactory.getLogger(MainFrame.class);
  public double scale = 1;

  public MainFrame() {
    super();

    if (DialogHelper.isPrimaryMode()) {
      int screenResolution = Toolkit.getDefaultToolkit().getScreenResolution();
      LOG.info(XorStringDecoder.decode("") + screenResolution);
      // The scale is the ratio to 96 dpi: 144 dpi gives 1.5 and 96 dpi gives 1.0, and the 1.0
      // factor keeps the division from being integer division.
      scale = 1.0 * screenResolution / 96;
    }

    getContentPane().setLayout(new BorderLayout());

    Connector buttons = new Connector(this);

    getContentPane().add(buttons, XorStringDecoder.decode(""));
    getContentPane().setBackground(Color.white);

    setDefaultCloseOperation(EXIT_ON_CLOSE);

    setResizable(false);
  }

}
