/*
 * Modal dialog for the connection settings in MainWindow.settings. It has an enable switch with
 * host and port fields, a remember switch with user, password and directory fields, and an
 * OK/cancel row. The constructor copies each stored value into its control and sets which fields
 * start enabled from the two check boxes. Listeners on the boxes recompute that as the user clicks
 * them. Nothing is written back until OK. Then every field is read, text is trimmed and the host
 * lowercased, and the values go to applyConnection before save and refresh are called. Cancel only
 * closes the dialog.
 */
package com.evnorex.personal.view.account;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.EscapeDialog;
import unnamed.XorStringDecoder;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public final class SettingsDialog extends EscapeDialog implements
    ActionListener {

  private LocaleStrings strings = LocaleStrings.getInstance();
  private JPanel panel;
  private JTextField hostField;
  private JTextField portField;
  private JTextField userField;
  private JTextField dirField;
  private JButton cancelButton;
  private JButton okButton;
  /**
   * This box is enabled only while enabling is on. User, password and directory are editable only
   * when this box is both enabled and selected.
   */
  private JCheckBox rememberCheck;
  private JCheckBox enableCheck;
  private JPasswordField passwordField;

  public SettingsDialog(MainFrame owner) {
    super(owner, true);

    setTitle(strings.getText(XorStringDecoder.decode("")));

    panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

    // Scale applies to the outer struts and the button gap, but the inner 5- and 10-pixel struts
    // stay fixed.
    final double scale = owner.scale;

    hostField = new JTextField(20);
    hostField.setText(MainWindow.settings.host);

    // Each text field selects all on focus, so typing replaces the stored value.
    hostField.addFocusListener(new FocusListener() {
      @Override
      public void focusLost(FocusEvent event) {
      }

      @Override
      public void focusGained(FocusEvent event) {
        hostField.selectAll();
      }
    });

    final JLabel hostLabel = new JLabel(
        strings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""));
    hostLabel.setLabelFor(hostField);

    // The port stays text and is only trimmed before it is handed on, so this dialog makes no
    // numeric check.
    portField = new JTextField(10);
    portField.setText(MainWindow.settings.port);

    portField.addFocusListener(new FocusListener() {
      @Override
      public void focusLost(FocusEvent event) {
      }

      @Override
      public void focusGained(FocusEvent event) {
        portField.selectAll();
      }
    });

    final JLabel portLabel = new JLabel(
        strings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""));
    portLabel.setLabelFor(portField);

    final JPanel panel0 = new JPanel();
    panel0.setLayout(new FlowLayout(FlowLayout.LEFT));
    panel0.add(Box.createHorizontalStrut(5));
    panel0.add(hostLabel);
    panel0.add(hostField);
    panel0.add(portLabel);
    panel0.add(portField);

    userField = new JTextField(10);
    userField.setText(MainWindow.settings.user);

    userField.addFocusListener(new FocusListener() {
      @Override
      public void focusLost(FocusEvent event) {
      }

      @Override
      public void focusGained(FocusEvent event) {
        userField.selectAll();
      }
    });

    final JLabel userLabel = new JLabel(
        strings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""));
    userLabel.setLabelFor(userField);

    // The initial decoded text is replaced at once by the stored password two lines below.
    passwordField = new JPasswordField(XorStringDecoder.decode(""), 10);
    final String password = MainWindow.settings.getPassword();
    passwordField.setText(password);

    passwordField.addFocusListener(new FocusListener() {
      @Override
      public void focusLost(FocusEvent event) {
      }

      @Override
      public void focusGained(FocusEvent event) {
        passwordField.selectAll();
      }
    });

    final JLabel passwordLabel = new JLabel(
        strings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""));
    passwordLabel.setLabelFor(passwordField);

    dirField = new JTextField(20);
    dirField.setText(MainWindow.settings.dir);

    dirField.addFocusListener(new FocusListener() {
      @Override
      public void focusGained(FocusEvent event) {
        dirField.selectAll();
      }

      @Override
      public void focusLost(FocusEvent event) {
      }
    });

    final JLabel dirLabel = new JLabel(
        strings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""));
    dirLabel.setLabelFor(dirField);

    final JPanel userPanel = new JPanel();
    userPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    userPanel.add(Box.createHorizontalStrut(5));
    userPanel.add(userLabel);
    userPanel.add(userField);
    userPanel.add(Box.createHorizontalStrut(10));
    userPanel.add(passwordLabel);
    userPanel.add(passwordField);

    final JPanel dirPanel = new JPanel();
    dirPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    dirPanel.add(Box.createHorizontalStrut(5));
    dirPanel.add(dirLabel);
    dirPanel.add(dirField);

    rememberCheck = new JCheckBox(
        strings.getText(XorStringDecoder.decode("")),
        MainWindow.settings.remember);
    // The starting state comes from the stored enabled flag, because enableCheck is built later
    // with the same value.
    rememberCheck.setEnabled(MainWindow.settings.enabled);

    // temp is true only when remembering is both allowed and chosen. For example, enabled false
    // with remember true gives false, so user, password and directory start disabled.
    boolean temp = rememberCheck.isEnabled() && rememberCheck.isSelected();
    userField.setEnabled(temp);
    userLabel.setEnabled(temp);
    passwordField.setEnabled(temp);
    passwordLabel.setEnabled(temp);
    dirField.setEnabled(temp);
    dirLabel.setEnabled(temp);

    // A disabled check box fires no action on click, so this listener runs only while
    // rememberCheck is enabled. That is why its selection alone decides the fields.
    rememberCheck.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        userField.setEnabled(rememberCheck.isSelected());
        userLabel.setEnabled(rememberCheck.isSelected());
        passwordField.setEnabled(rememberCheck.isSelected());
        passwordLabel.setEnabled(rememberCheck.isSelected());
        dirField.setEnabled(rememberCheck.isSelected());
        dirLabel.setEnabled(rememberCheck.isSelected());
      }
    });

    // Host and port get their starting state here from the stored flag, and the listener below
    // recomputes it on each click.
    enableCheck = new JCheckBox(
        strings.getText(XorStringDecoder.decode("")),
        MainWindow.settings.enabled);

    hostLabel.setEnabled(enableCheck.isSelected());
    hostField.setEnabled(enableCheck.isSelected());
    portLabel.setEnabled(enableCheck.isSelected());
    portField.setEnabled(enableCheck.isSelected());

    // Turning enable off disables host, port and the remember box, and through the temp rule also
    // user, password and directory. rememberCheck keeps its selection, so turning enable back on
    // restores the earlier state of those fields.
    enableCheck.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        hostLabel.setEnabled(enableCheck.isSelected());
        hostField.setEnabled(enableCheck.isSelected());
        portLabel.setEnabled(enableCheck.isSelected());
        portField.setEnabled(enableCheck.isSelected());
        rememberCheck.setEnabled(enableCheck.isSelected());

        boolean temp = rememberCheck.isEnabled() && rememberCheck.isSelected();
        userField.setEnabled(temp);
        userLabel.setEnabled(temp);
        passwordField.setEnabled(temp);
        passwordLabel.setEnabled(temp);
        dirField.setEnabled(temp);
        dirLabel.setEnabled(temp);
      }
    });

    final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    okButton = new JButton(strings.getText(XorStringDecoder.decode("")));
    cancelButton = new JButton(strings.getText(XorStringDecoder.decode("")));
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
    // Same ordering as PathDialog: native mode puts cancel before OK.
    if (DialogHelper.isNativeMode()) {
      buttonPanel.add(cancelButton);
      buttonPanel.add(okButton);
    } else {
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
    }
    buttonPanel.add(Box.createHorizontalStrut((int) (10 * scale)));

    panel.add(Box.createVerticalStrut((int) (10 * scale)));
    panel.add(enableCheck);
    panel.add(panel0);
    panel.add(Box.createVerticalStrut(10));
    panel.add(rememberCheck);
    panel.add(userPanel);
    panel.add(dirPanel);
    panel.add(buttonPanel);
    panel.add(Box.createVerticalStrut((int) (10 * scale)));
    setContentPane(panel);
    pack();
    setLocationRelativeTo(owner);
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    // Any other source, which here is cancel, skips every write, and both paths end in dispose.
    if (event.getSource().equals(okButton)) {
      // Values are read from disabled fields too, so applyConnection receives them whatever the
      // check boxes show.
      MainWindow.settings.enabled = enableCheck.isSelected();
      // Trimming and lowercasing turn " Host.Local " into "host.local".
      String host = hostField.getText().trim().toLowerCase();
      String port = portField.getText().trim();
      MainWindow.settings.remember = rememberCheck.isSelected();
      String user = userField.getText().trim();
      // getPassword returns a char array, which is turned into a String for applyConnection.
      char[] pwd = passwordField.getPassword();
      String password = new String(pwd);
      String dir = dirField.getText().trim();
      // The two flags are assigned directly above. The connection values are then passed to
      // applyConnection, and save is called before refresh.
      MainWindow.settings.applyConnection(host, port, user, password, dir);
      MainWindow.settings.save();
      MainWindow.settings.refresh();
    }
    dispose();
  }
}
