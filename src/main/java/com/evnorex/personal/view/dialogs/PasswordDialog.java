package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import unnamed.XorStringDecoder;

/**
 * 
 * Password dialog box, allowing a user to enter a username/password
 * combination that is checked by a validator.
 */
@SuppressWarnings("serial")
public final class PasswordDialog extends EscapeDialog implements ActionListener {

    private static String okCommand = XorStringDecoder.decodeWithCallerKey("");
    private static String cancelCommand = XorStringDecoder.decodeWithCallerKey("");
    private JTextField userField;
    private JPasswordField passwordField;
    private LocaleStrings messages = LocaleStrings.getInstance();

    private String username;
    private String password;

    private JButton okButton;
    private JButton cancelButton;

    private DialogStatus validator;

    private boolean accepted = true;

    private void focusPassword() {
        passwordField.requestFocusInWindow();
    }

    /**
     * Constructs a new dialog.
     * 
     * @param owner
     *            The window that owns this dialog.
     * @param title
     *            The title of the dialog.
     * @param username
     *            The initial value of the username field (may be null).
     * @param password
     *            The initial value of the password field (may be null).
     * @param validator
     *            Checks the entered username and password.
     */
    public PasswordDialog( final MainWindow owner, final String title, final String username, final String password,
                           final DialogStatus validator ) {
        super( owner.getOwnerFrame(), title, true );
        setLayout( new BorderLayout() );
        this.validator = validator;
        userField = new JTextField( username, 30 );
        userField.addActionListener( this );
        passwordField = new JPasswordField( password, 30 );
        passwordField.setActionCommand( okCommand );
        passwordField.addActionListener( this );

        final JLabel userLabel = new JLabel( messages.getText(XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey("") );
        final JLabel passwordLabel = new JLabel( messages.getText(XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey("") );
        userLabel.setLabelFor( userField );
        passwordLabel.setLabelFor( passwordField );

        final JComponent buttonPanel = buildButtons();

        final JPanel px = new JPanel( new FlowLayout( FlowLayout.TRAILING ) );
        px.add( passwordLabel );
        px.add( passwordField );

        final JPanel ux = new JPanel( new FlowLayout( FlowLayout.TRAILING ) );
        ux.add( userLabel );
        ux.add( userField );

        add( ux, XorStringDecoder.decodeWithCallerKey("") );
        add( px, XorStringDecoder.decodeWithCallerKey("") );
        add( buttonPanel, XorStringDecoder.decodeWithCallerKey("") );
        pack();
        if ( cancelButton.getSize().width > ( okButton.getSize().getWidth() ) ) {
            final Dimension sizeR = cancelButton.getPreferredSize();
            okButton.setPreferredSize( sizeR );
            okButton.setMinimumSize( sizeR );
            okButton.setMaximumSize( sizeR );
            okButton.setSize( sizeR );

        } else {
            final Dimension size = okButton.getPreferredSize();
            cancelButton.setPreferredSize( size );
            cancelButton.setMinimumSize( size );
            cancelButton.setMaximumSize( size );
            cancelButton.setSize( size );
        }
        setLocationRelativeTo( owner );
    }

    /**
     * getUsername
     * Gets the username specified by the user.
     * 
     * @return The username.
     */
    public String getUsername() {
        return username;
    }

    @Override
    public void actionPerformed( final ActionEvent evt ) {
        final String cmd = evt.getActionCommand();
        if ( okCommand.equals( cmd ) ) {
            username = userField.getText();
            final char[] passwordChars = passwordField.getPassword();
            password = new String( passwordChars );
            int onE;
            if ( ( onE = validator.resolveCode(username, password) ) != 1 ) {
                if ( onE == 0 ) {
                    Launcher.showMessageWithType(messages.getText(XorStringDecoder.decodeWithCallerKey("")), messages.getText(XorStringDecoder.decodeWithCallerKey("")), 0);
                } else if ( onE == -2 ) {
                    Launcher.showMessageWithType(messages.getText(XorStringDecoder.decodeWithCallerKey("")), messages.getText(XorStringDecoder.decodeWithCallerKey("")), 0);
                } else {
                    String message;
                    message = (message = messages.getText(XorStringDecoder.decodeWithCallerKey(""))).replace(XorStringDecoder.decodeWithCallerKey(""), validator.getName());
                    Launcher.showMessageWithType(message, messages.getText(XorStringDecoder.decodeWithCallerKey("")), 0);
                }
                Arrays.fill( passwordChars, '0' ); // clear
                passwordField.selectAll();
                focusPassword();
                return;
            }
            accepted = false;
            setVisible( false );
        } else if ( cancelCommand.equals( cmd ) ) {
            setVisible( false );
        }
    }

    /**
     * getPassword
     * Gets the password specified by the user.
     * 
     * @return The password.
     */
    public String getPassword() {
        return password;
    }

    /**
     * buildButtons
     * Creates the OK and Cancel buttons, adds them in an
     * order depending on DialogHelper.isNativeMode() to a
     * JPanel, which is returned.
     * 
     * @return A panel containing the OK and Cancel buttons.
     */
    protected JComponent buildButtons() {

        final JPanel p = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );

        okButton = new JButton( messages.getText(XorStringDecoder.decodeWithCallerKey("")) );
        cancelButton = new JButton( messages.getText(XorStringDecoder.decodeWithCallerKey("")) );

        okButton.setActionCommand( okCommand );
        cancelButton.setActionCommand( cancelCommand );

        okButton.addActionListener( this );
        cancelButton.addActionListener( this );

        if ( DialogHelper.isNativeMode() ) {
            p.add( cancelButton );
            p.add( okButton );
        } else {
            p.add( okButton );
            p.add( cancelButton );
        }
        return p;
    }

    public boolean initKeyBindings() {
        setVisible( true );
        return !accepted;
    }
}
