package com.evnorex.personal.file.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;

import javax.swing.JLabel;

import unnamed.XorStringDecoder;

/**
 * This class implements a clickable label that navigates to its key when
 * clicked.
 */
final class LinkLabel extends JLabel implements MouseListener {

  /** The protected textWidth. */
  protected int textWidth;

  /** The protected dimColor. */
  protected static Color dimColor = null;

  /** The protected highlightColor. */
  protected static Color highlightColor = null;

  /** The protected boldFont. */
  protected static Font boldFont = null;

  /** The protected fontMetrics. */
  protected static FontMetrics fontMetrics = null;

  /** The protected key. */
  protected String key;

  /** The protected text. */
  protected String text;

  /** The protected navigator. */
  protected Theme navigator;

  /**
   * Create a LinkLabel.
   *
   * @param nav the navigation instance
   * @param linkKey the key associated with this link
   * @param label the text to display
   */
  public LinkLabel(Theme nav, String linkKey, String label) {
    super();
    highlightColor = SystemColor.textHighlight;
    dimColor = new Color((int) (highlightColor.getRed() * .5),
        (int) (highlightColor.getGreen() * .5), (int) (highlightColor.getBlue() * .5));

    if (boldFont == null) {
      boldFont = getFont().deriveFont(Font.BOLD, AffineTransform.getScaleInstance(1.1, 1.1));
    }

    if (fontMetrics == null) {
      fontMetrics = getFontMetrics(boldFont);
    }

    /** Save the Navigation instance. */
    navigator = nav;

    /** Save the key of this link. */
    key = linkKey;

    /** Save the text of this label. */
    this.text = label != null ? label : XorStringDecoder.decode("");

    /** Save its width. */
    textWidth = fontMetrics.stringWidth(text);

    /** Set up the label's standard appearance. */
    setText(text);
    setFont(boldFont);
    setForeground(dimColor);

    /** Set cursor as "hand." */
    setCursor(Theme.LINK_CURSOR);

    /** Listen to events. */
    addMouseListener(this);
  }

  /**
   * Return the text width.
   *
   * @return the width
   */
  public int getTextWidth() {
    return textWidth;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
   */
  /** {@inheritDoc} */
  @Override
  public void mouseClicked(MouseEvent arg0) {
    if (arg0.getButton() == 1 && arg0.getClickCount() == 1 && navigator != null) {
      navigator.navigate(key);
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
   */
  /** {@inheritDoc} */
  @Override
  public void mouseEntered(MouseEvent arg0) {
    setForeground(highlightColor);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
   */
  /** {@inheritDoc} */
  @Override
  public void mouseExited(MouseEvent arg0) {
    setForeground(dimColor);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
   */
  /** {@inheritDoc} */
  @Override
  public void mousePressed(MouseEvent arg0) {

  }

  /*
   * (non-Javadoc)
   *
   * @see
   * java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
   */
  /** {@inheritDoc} */
  @Override
  public void mouseReleased(MouseEvent arg0) {

  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#equals(java.lang.Object)
   */
  /** {@inheritDoc} */
  @Override
  public boolean equals(Object obj) {
    LinkLabel test;

    if (!(obj instanceof LinkLabel)) {
      return false;
    }
    test = (LinkLabel) obj;
    if (test.key == null || key == null) {
      return false;
    }
    return test.key.equals(key);
  }
}
