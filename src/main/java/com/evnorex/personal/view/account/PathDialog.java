/*
 * Modal dialog that edits the path value held in MainWindow.settings. The constructor copies the
 * current value into a field and reads the owner frame's scale. It then stacks a labelled field,
 * an advanced button, a fixed-size text label and a save/cancel row, packs the dialog and centres
 * it on the owner. actionPerformed handles all three buttons: save stores a non-empty trimmed
 * path, refreshes and syncs before closing, cancel only closes, and advanced opens SettingsDialog
 * on the same owner while this dialog stays open.
 */
package com.evnorex.personal.view.account;

import com.evnorex.personal.sync2.ClientInfo;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.EscapeDialog;
import unnamed.XorStringDecoder;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class PathDialog extends EscapeDialog implements ActionListener {

  /**
   * Kept so the advanced button can open SettingsDialog on the same frame.
   */
  private MainFrame owner;
  private JPanel panel;
  private JTextField pathField;
  private JButton saveButton;
  private JButton cancelButton;
  private JButton advancedButton;
  private LocaleStrings strings = LocaleStrings.getInstance();

  public PathDialog(MainFrame owner) {
    super(owner, true);
    this.owner = owner;

    setTitle(strings.getText(XorStringDecoder.decode("")));

    panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

    // Each strut below multiplies a base pixel size by this value, and the int cast truncates it:
    // at scale 1.5, a 10-pixel gap becomes 15 and a 7-pixel gap becomes 10.
    double scale = owner.scale;

    pathField = new JTextField(25);
    pathField.setText(MainWindow.settings.path);

    // Selecting all text on focus lets typing replace the old path instead of adding to it.
    pathField.addFocusListener(new FocusListener() {
      @Override
      public void focusLost(FocusEvent event) {
      }

      @Override
      public void focusGained(FocusEvent event) {
        pathField.selectAll();
      }
    });

    JLabel pathLabel = new JLabel(strings.getText(LocaleStrings.PATH_LABEL)
        + XorStringDecoder.decode(""));
    pathLabel.setLabelFor(pathField);

    JPanel pathPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    pathPanel.add(Box.createHorizontalStrut((int) (10 * scale)));
    pathPanel.add(pathLabel);
    pathPanel.add(pathField);
    pathPanel.add(Box.createHorizontalStrut((int) (10 * scale)));

    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    buttonPanel.add(Box.createHorizontalStrut((int) (10 * scale)));
    advancedButton = new JButton(
        strings.getText(XorStringDecoder.decode("")));
    advancedButton.addActionListener(this);
    buttonPanel.add(advancedButton);

    JLabel label = new JLabel(
        strings.getText(XorStringDecoder.decode("")));
    // The label's preferred size sets how much room its text gets: 300 by 100 times scale in
    // primary mode, otherwise a fixed 300 by 120.
    if (DialogHelper.isPrimaryMode()) {
      label.setPreferredSize(new Dimension((int) (300 * scale),
          (int) (100 * scale)));
    } else {
      label.setPreferredSize(new Dimension(300, 120));
    }

    JPanel panel5 = new JPanel();
    panel5.add(Box.createHorizontalStrut((int) (7 * scale)));
    panel5.add(label);

    // This local panel shadows the field, so the outer stack is reached through this.panel below.
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    saveButton = new JButton(strings.getText(XorStringDecoder.decode("")));
    cancelButton = new JButton(strings.getText(XorStringDecoder.decode("")));
    saveButton.addActionListener(this);
    cancelButton.addActionListener(this);
    // Native mode puts cancel before save, and other modes put save first.
    if (DialogHelper.isNativeMode()) {
      panel.add(cancelButton);
      panel.add(saveButton);
    } else {
      panel.add(saveButton);
      panel.add(cancelButton);
    }
    panel.add(Box.createHorizontalStrut((int) (10 * scale)));

    this.panel.add(Box.createVerticalStrut((int) (10 * scale)));
    this.panel.add(pathPanel);
    this.panel.add(buttonPanel);
    this.panel.add(panel5);
    this.panel.add(panel);
    this.panel.add(Box.createVerticalStrut((int) (10 * scale)));
    setContentPane(this.panel);
    pack();
    setLocationRelativeTo(owner);
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    // Cancel matches neither branch and falls through to dispose, and save also ends there. Only
    // the advanced branch returns early, so this dialog stays open.
    if (event.getSource().equals(saveButton)) {
      String path = pathField.getText().trim();
      // If the trimmed text ends with the decoded suffix, only its last character is dropped, and
      // only once.
      if (path.endsWith(XorStringDecoder.decode(""))) {
        path = path.substring(0, path.length() - 1);
      }
      // A blank entry leaves the stored path unchanged and skips sync, but the dialog still
      // closes.
      if (path.length() > 0) {
        // Unlike SettingsDialog, this branch never calls save. It only changes the in-memory value
        // and then calls refresh and ClientInfo.sync.
        MainWindow.settings.path = path;
        MainWindow.settings.refresh();
        ClientInfo.sync();
      }
    } else if (event.getSource().equals(advancedButton)) {
      SettingsDialog dialog = new SettingsDialog(owner);
      dialog.setResizable(false);
      dialog.setVisible(true);
      return;
    }
    dispose();
  }
}
