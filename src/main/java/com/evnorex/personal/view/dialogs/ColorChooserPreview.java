/*
 * Serves as the preview panel of a JColorChooser and pushes color changes into a ColorSwatch. Each
 * change to the chooser's selection model copies the chooser's current color into the swatch,
 * repaints it and asks the swatch's callback to refresh its preview. As an action listener, it
 * runs the same three steps with the color given at construction.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ColorChooserPreview extends JPanel implements ChangeListener, ActionListener {

  private Color color;
  private ColorSwatch owner;
  private JColorChooser chooser;

  /**
   * Creates a new instance.
   */
  public ColorChooserPreview(ColorSwatch owner, Color color, JColorChooser chooser) {
    super();
    this.owner = owner;
    this.color = color;
    this.chooser = chooser;
    // Registering on the selection model is what makes stateChanged run for each new pick in the
    // chooser.
    this.chooser.getSelectionModel().addChangeListener(this);
    this.chooser.setPreviewPanel(this);
  }

  /* (non-Javadoc)
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  @Override
  public void actionPerformed(ActionEvent event) {
    // Writes back the color captured in the constructor, replacing whatever stateChanged last
    // applied.
    this.owner.color = this.color;
    this.owner.repaint();
    this.owner.callback.refreshPreview();
  }

  /* (non-Javadoc)
   * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
   */
  @Override
  public void stateChanged(ChangeEvent event) {
    this.owner.color = this.chooser.getColor();
    this.owner.repaint();
    this.owner.callback.refreshPreview();
  }
}
