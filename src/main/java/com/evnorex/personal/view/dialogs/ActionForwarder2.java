/*
 * Forwards every action event it receives to the RecentFilesDialog's onBrowseClicked, so a button
 * can route its clicks to that dialog.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder2 implements ActionListener {

  private RecentFilesDialog controller = null;

  ActionForwarder2(RecentFilesDialog controller) {
    this.controller = controller;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    this.controller.onBrowseClicked(event);
  }
}
