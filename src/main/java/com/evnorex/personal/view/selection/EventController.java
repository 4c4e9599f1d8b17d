package com.evnorex.personal.view.selection;

import com.evnorex.personal.paging.ResultPanel;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.servlet.cache.DialogPlacer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JDialog;

/**
 * Runs the search criteria dialog (DatePickerPanel with its OK/Cancel
 * ButtonPanel) for the result panel; the criteria accepted are kept in the
 * FilterSettings and answered in the order of the criteria row (name,
 * keyword, url, title, thought, date).
 */
public final class EventController implements ActionListener, KeyListener {

  private final MainWindow owner;
  private final ResultPanel panel;
  private final FilterSettings settings = FilterSettings.getInstance();
  private JDialog dialog;
  private DatePickerPanel criteria;
  private ButtonPanel buttons;
  private boolean changes;

  public EventController(MainWindow owner, ResultPanel panel) {
    this.owner = owner;
    this.panel = panel;
  }

  /** Shows the dialog and waits until it is closed. */
  public void execute() {
    changes = false;
    dialog = new JDialog(owner, true);
    criteria = new DatePickerPanel(owner, this, settings, dialog);
    buttons = new ButtonPanel(this);
    dialog.getContentPane().add(criteria, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    criteriaChanged();
    dialog.pack();
    dialog.setLocationRelativeTo(panel);
    DialogPlacer.place(dialog);
    dialog.setVisible(true);
  }

  /** OK is offered only while some criterion applies. */
  public void criteriaChanged() {
    if (criteria.hasSearchCriteria()) {
      buttons.enableOkButton();
    } else {
      buttons.disableOkButton();
    }
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == buttons.okButton) {
      accept();
    } else if (e.getSource() == buttons.cancelButton) {
      dialog.dispose();
    } else {
      criteriaChanged();
    }
  }

  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && e.getSource() != buttons.cancelButton) {
      accept();
    } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE || e.getKeyCode() == KeyEvent.VK_ENTER) {
      dialog.dispose();
    }
  }

  public void keyReleased(KeyEvent e) {
    criteriaChanged();
  }

  public void keyTyped(KeyEvent e) {
  }

  private void accept() {
    if (!buttons.isOkEnabled()) {
      return;
    }
    settings.setName(criteria.getNameText());
    settings.setKeyword(criteria.getKeyword());
    settings.setUrl(criteria.getUrl());
    settings.setTitle(criteria.getTitle());
    settings.setSelectedThought(criteria.getSelectedThought());
    settings.setDate(criteria.getSelectedDate());
    criteria.storeDate(criteria.getSelectedDate());
    settings.setNameFlag(criteria.hasNameCriteria());
    settings.setKeywordFlag(criteria.hasKeywordCriteria());
    settings.setUrlFlag(criteria.hasUrlCriteria());
    settings.setTitleFlag(criteria.hasTitleCriteria());
    settings.setThoughtFlag(criteria.hasThoughtCriteria());
    settings.setDateFlag(criteria.hasDateCriteria());
    changes = true;
    dialog.dispose();
  }

  /** True when the dialog was closed with OK. */
  public boolean hasChanges() {
    return changes;
  }

  public String getQuery() {
    return settings.getName();
  }

  public String getKey() {
    return settings.getKeyword();
  }

  public String getIndex() {
    return settings.getUrl();
  }

  public String getMode() {
    return settings.getTitle();
  }

  public boolean isActive() {
    return settings.isNameFlag();
  }

  public boolean isPinned() {
    return settings.isKeywordFlag();
  }

  public boolean isSelected() {
    return settings.isUrlFlag();
  }

  public boolean isArchived() {
    return settings.isTitleFlag();
  }

  public boolean isHidden() {
    return settings.isThoughtFlag();
  }

  public boolean isLocked() {
    return settings.isDateFlag();
  }
}
