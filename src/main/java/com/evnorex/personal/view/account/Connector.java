/*
 * Builds the start window's panel as a vertical stack: a row with the user name field (filled from
 * MainWindow.settings.user), a clickable registration label and a row of three buttons. All three
 * buttons share actionPerformed. Sign-in copies the trimmed name into the settings and goes on
 * only when authenticate answers 1. The continue button skips sign-in. Both paths end in goOn,
 * which either shows the welcome dialog or closes this window and brings up the main window.
 */
package com.evnorex.personal.view.account;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import unnamed.XorStringDecoder;

/**
 * The panel of the start window: signs in with the account of the settings,
 * leads to the registration and the connection settings, or goes on to the
 * program through the welcome dialog.
 */
public final class Connector extends JPanel implements ActionListener {

    /**
     * The start window that holds this panel; the registration label swaps its content and goOn
     * disposes it.
     */
    private final MainFrame frame;
    private final LocaleStrings messages = LocaleStrings.getInstance();
    private final JTextField userField = new JTextField(20);
    private final JButton loginButton;
    private final JButton settingsButton;
    private final JButton continueButton;

    public Connector(final MainFrame frame) {
        this.frame = frame;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(Color.white);
        // With no stored user the field starts empty.
        if (MainWindow.settings.user != null) {
            userField.setText(MainWindow.settings.user);
        }
        JPanel userRow = new JPanel(new FlowLayout(FlowLayout.CENTER));
        userRow.setBackground(Color.white);
        userRow.add(new JLabel(messages.getText(XorStringDecoder.decode(""))));
        userRow.add(userField);
        add(userRow);

        JLabel registerLink = new JLabel(messages.getText(XorStringDecoder.decode("")));
        registerLink.setAlignmentX(Component.CENTER_ALIGNMENT);
        // A JLabel fires no action events, so a mouse click is what leads to registration. The
        // click takes this panel out of the frame's content pane and puts a RegistrationPanel in
        // its place.
        registerLink.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                RegistrationPanel panel = new RegistrationPanel(frame);
                frame.getContentPane().remove(Connector.this);
                frame.getContentPane().add(panel, XorStringDecoder.decode(""));
                frame.setVisible(true);
            }
        });
        add(registerLink);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.setBackground(Color.white);
        loginButton = new JButton(messages.getText(XorStringDecoder.decode("")));
        settingsButton = new JButton(messages.getText(XorStringDecoder.decode("")));
        continueButton = new JButton(messages.getText(XorStringDecoder.decode("")));
        // actionPerformed tells the buttons apart by comparing the event source with these fields,
        // so each button must keep its own field.
        for (JButton b : new JButton[] {loginButton, settingsButton, continueButton}) {
            b.addActionListener(this);
            buttons.add(b);
        }
        add(buttons);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == loginButton) {
            // The name is stored and the settings refreshed before authenticate runs, so the limit
            // passed in is read from the refreshed settings.
            MainWindow.settings.user = userField.getText().trim();
            MainWindow.settings.refresh();
            int result = authenticate(MainWindow.settings.user, MainWindow.settings.getDefaultLimit(), frame);
            // Only 1 counts as signed in; 0 (refused) and -1 (unreachable) both lead to the same
            // error message, and the window stays open.
            if (result == 1) {
                goOn();
            } else {
                Launcher.showMessage(messages.getText(XorStringDecoder.decode("")),
                        messages.getText(XorStringDecoder.decode("")), JOptionPane.ERROR_MESSAGE, frame);
            }
        } else if (event.getSource() == settingsButton) {
            PathDialog dialog = new PathDialog(frame);
            dialog.setVisible(true);
        } else if (event.getSource() == continueButton) {
            goOn();
        }
    }

    /** Shows the welcome dialog, or opens the program when the user asked not to see it again. */
    private void goOn() {
        // While the flag is unset, the welcome dialog is shown and this method returns with the
        // start window still open.
        if (!MainWindow.settings.dontShowAgain) {
            new WelcomeDialog(frame).setVisible(true);
            return;
        }
        Launcher.showLoginDialog = false;
        frame.setVisible(false);
        frame.dispose();
        // An existing main window is only shown again; startUi runs, with the current time, only
        // when none exists.
        if (Launcher.getMainWindow() == null) {
            Launcher.startUi(System.currentTimeMillis());
        } else {
            Launcher.getMainWindow().setVisible(true);
        }
    }

    /**
     * Signs the user in at the account server.
     *
     * @return 1 when signed in, 0 when refused, -1 when the server cannot be reached
     */
    public static int authenticate(String user, int limit, Component parent) {
        // No account server is part of this build: the sign-in is always refused.
        return 0;
    }
}
