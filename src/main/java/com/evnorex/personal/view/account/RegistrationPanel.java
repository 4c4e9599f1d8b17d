/*
 * Builds a white registration form with three side-by-side columns (labels, input fields and hint
 * labels), then terms and newsletter checkboxes, a submit button and a login link label. When
 * submit is pressed, validateForm copies every field's text into the String fields and returns
 * either an error message or null. Only on null does actionPerformed pass those stored values to
 * Registration.register, and the result code picks which dialog is shown. On success, or on any
 * click of the login label, this panel is removed from the frame's content pane and a new
 * Connector is added in its place.
 */
package com.evnorex.personal.view.account;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.sync2.Registration;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import unnamed.XorStringDecoder;

/**
 * The panel is its own listener: ActionListener for the submit button and MouseListener for the
 * login label.
 */
public final class RegistrationPanel extends JPanel implements ActionListener,
        MouseListener {

    private JTextField phoneField;
    private MainFrame frame;
    private JButton submitButton;
    private JTextField passwordField;
    private JTextField confirmField;
    private JCheckBox newsletterBox;
    private JTextField surnameField;
    private JTextField emailField;
    private JTextField nameField;
    private JLabel loginLink;

    /**
     * These values are written only by validateForm and read by actionPerformed afterwards, so
     * validation must run before register() is called; phone is also substituted into the success
     * message.
     */
    private String password;
    private String confirmPassword;

    private String email;
    private String name;
    private String surname;
    private String phone;
    private JCheckBox termsBox;
    /**
     * Every label and message is looked up through this shared LocaleStrings instance using a
     * decoded key.
     */
    private LocaleStrings messages = LocaleStrings.getInstance();

    public RegistrationPanel(MainFrame frame) {

        this.frame = frame;

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(Color.white);

        // Widths scale with the frame; for example, a scale of 1.5 gives w = (int)(620 * 1.5) =
        // 930 pixels for the top, form and submit rows.
        int w = (int) (620 * frame.scale);

        JLabel registerLabel = new JLabel(
                messages.getText(XorStringDecoder.decode("")));

        JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topPanel.add(Box.createHorizontalStrut((int) (50 * frame.scale)));
        topPanel.add(registerLabel);

        topPanel.setMaximumSize(new Dimension(w, (int) (50 * frame.scale)));
        topPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
        topPanel.setBackground(Color.white);

        add(topPanel);

        JPanel fieldLabels;

        int h;

        // The form row height scales only in primary mode (170 * 1.5 = 255 at scale 1.5);
        // otherwise it stays a fixed 200 pixels whatever the scale.
        if (DialogHelper.isPrimaryMode()) {
            h = (int) (170 * frame.scale);
        } else {
            h = 200;
        }

        (fieldLabels = new JPanel()).setLayout(new BoxLayout(fieldLabels,
                BoxLayout.X_AXIS));
        fieldLabels.setMaximumSize(new Dimension(w, h));
        fieldLabels.setAlignmentX(Component.CENTER_ALIGNMENT);
        fieldLabels.setBackground(Color.white);

        fieldLabels.add(Box.createHorizontalGlue());

        JPanel labelColumn;

        (labelColumn = new JPanel()).setLayout(new BoxLayout(labelColumn,
                BoxLayout.Y_AXIS));
        labelColumn.setBackground(Color.white);
        // The label column is capped at 60 scaled pixels wide, and labels are right-aligned
        // (TRAILING) so they sit against the text fields.
        labelColumn.setMaximumSize(new Dimension((int) (60 * frame.scale), h));

        labelColumn.add(Box.createVerticalStrut((int) (8 * frame.scale)));

        JLabel nameLabel = new JLabel(
                messages.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""),
                SwingConstants.TRAILING);
        labelColumn.add(nameLabel);
        // d is the vertical gap between labels: 15 scaled in primary mode (22 at scale 1.5),
        // otherwise a fixed 18, so the label rows can be spaced to match the field rows.
        int d1 = 15;

        int d;

        if (DialogHelper.isPrimaryMode()) {
            d = (int) (d1 * frame.scale);
        } else {
            d = 18;
        }

        labelColumn.add(Box.createVerticalStrut(d));

        JLabel surnameLabel = new JLabel(
                messages.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""),
                SwingConstants.TRAILING);
        labelColumn.add(surnameLabel);
        labelColumn.add(Box.createVerticalStrut(d));

        JLabel emailLabel = new JLabel(
                messages.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""),
                SwingConstants.TRAILING);
        labelColumn.add(emailLabel);
        labelColumn.add(Box.createVerticalStrut(d));

        JLabel phoneLabel = new JLabel(
                messages.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""),
                SwingConstants.TRAILING);
        labelColumn.add(phoneLabel);
        labelColumn.add(Box.createVerticalStrut(d));

        JLabel passwordLabel = new JLabel(
                messages.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""),
                SwingConstants.TRAILING);
        labelColumn.add(passwordLabel);
        labelColumn.add(Box.createVerticalStrut(d));

        JLabel confirmLabel = new JLabel(
                messages.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode(""),
                SwingConstants.TRAILING);
        labelColumn.add(confirmLabel);
        labelColumn.add(Box.createVerticalStrut(d));

        fieldLabels.add(labelColumn);

        fieldLabels.add(Box.createHorizontalStrut((int) (10 * frame.scale)));

        // textfields

        JPanel fields = new JPanel();
        fields.setLayout(new BoxLayout(fields, BoxLayout.Y_AXIS));
        fields.setBackground(Color.white);
        fields.setMaximumSize(new Dimension((int) (200 * frame.scale), h));

        // Each field selects its whole content on focus, so typing replaces what is already there;
        // the focusLost handlers do nothing.
        nameField = new JTextField(15);
        fields.add(nameField);
        nameField.addFocusListener(new FocusListener() {
            public void focusLost(FocusEvent arg0) {

            }

            public void focusGained(FocusEvent arg0) {
                nameField.selectAll();
            }
        });

        fields.add(Box.createVerticalStrut((int) (5 * frame.scale)));

        surnameField = new JTextField(15);
        surnameField.addFocusListener(new FocusListener() {
            public void focusLost(FocusEvent arg0) {

            }

            public void focusGained(FocusEvent arg0) {
                surnameField.selectAll();

            }
        });

        fields.add(surnameField);

        fields.add(Box.createVerticalStrut((int) (5 * frame.scale)));

        emailField = new JTextField(15);

        fields.add(emailField);

        emailField.addFocusListener(new FocusListener() {
            public void focusLost(FocusEvent arg0) {

            }

            public void focusGained(FocusEvent arg0) {
                emailField.selectAll();
            }
        });

        fields.add(Box.createVerticalStrut((int) (5 * frame.scale)));

        phoneField = new JTextField(15);

        fields.add(phoneField);

        phoneField.addFocusListener(new FocusListener() {
            public void focusLost(FocusEvent arg0) {

            }

            public void focusGained(FocusEvent arg0) {
                phoneField.selectAll();
            }
        });

        fields.add(Box.createVerticalStrut((int) (5 * frame.scale)));

        // The password boxes are typed as JTextField, so validateForm reads them with getText()
        // exactly like the plain fields.
        passwordField = new JPasswordField(XorStringDecoder.decode(""), 15);
        fields.add(passwordField);
        passwordField.addFocusListener(new FocusListener() {
            public void focusLost(FocusEvent arg0) {

            }

            public void focusGained(FocusEvent arg0) {
                passwordField.selectAll();

            }
        });

        fields.add(Box.createVerticalStrut((int) (5 * frame.scale)));

        confirmField = new JPasswordField(XorStringDecoder.decode(""), 15);
        fields.add(confirmField);

        confirmField.addFocusListener(new FocusListener() {
            public void focusLost(FocusEvent arg0) {

            }

            public void focusGained(FocusEvent arg0) {
                confirmField.selectAll();

            }
        });

        fieldLabels.add(fields);

        fieldLabels.add(Box.createHorizontalStrut((int) (10 * frame.scale)));

        // Comments
        JPanel comments = new JPanel();
        comments.setLayout(new BoxLayout(comments, BoxLayout.Y_AXIS));
        comments.setBackground(Color.white);

        comments.setMaximumSize(new Dimension((int) (200 * frame.scale), h));

        comments.add(Box.createVerticalStrut((int) (1 * frame.scale)));
        comments.add(new JLabel(messages.getText(XorStringDecoder.decode(""))));

        comments.add(Box.createVerticalStrut((int) (12 * frame.scale)));

        comments.add(new JLabel(
                messages.getText(XorStringDecoder.decode(""))));

        comments.add(Box.createVerticalStrut((int) (4 * frame.scale)));
        comments.add(new JLabel(XorStringDecoder.decode("")));

        comments.add(new JLabel(
                messages.getText(XorStringDecoder.decode(""))));

        comments.add(Box.createVerticalStrut((int) (10 * frame.scale)));
        comments.add(new JLabel(
                messages.getText(XorStringDecoder.decode(""))));
        comments.add(Box.createVerticalStrut((int) (10 * frame.scale)));
        comments.add(new JLabel(XorStringDecoder.decode("")));

        fieldLabels.add(comments);

        fieldLabels.add(Box.createHorizontalGlue());

        add(fieldLabels);

        JPanel submit = new JPanel();
        submit.setLayout(new BoxLayout(submit, BoxLayout.X_AXIS));
        submit.setMaximumSize(new Dimension(w, (int) (150 * frame.scale)));
        submit.setAlignmentX(Component.CENTER_ALIGNMENT);
        submit.setBackground(Color.white);

        // A fixed 200-pixel scaled strut shifts the checkbox and button column to the right within
        // the row.
        submit.add(Box.createHorizontalStrut((int) (200 * frame.scale)));

        JPanel fourth;

        (fourth = new JPanel()).setLayout(new BoxLayout(fourth, BoxLayout.Y_AXIS));

        fourth.setBackground(Color.white);

        termsBox = new JCheckBox(messages.getText(XorStringDecoder.decode("")));
        termsBox.setBackground(Color.white);
        fourth.add(termsBox);

        newsletterBox = new JCheckBox(
                messages.getText(XorStringDecoder.decode("")));
        newsletterBox.setBackground(Color.white);
        // The newsletter box starts ticked, and its state is passed straight to register().
        newsletterBox.setSelected(true);
        fourth.add(newsletterBox);

        fourth.add(Box.createVerticalStrut((int) (20 * frame.scale)));

        submitButton = new JButton(messages.getText(XorStringDecoder.decode("")));
        submitButton.addActionListener(this);
        fourth.add(submitButton);

        fourth.add(Box.createVerticalStrut((int) (10 * frame.scale)));

        loginLink = new JLabel(messages.getText(XorStringDecoder.decode("")));
        // A click anywhere on this label reaches mouseClicked and returns to the Connector view
        // without registering.
        loginLink.addMouseListener(this);

        fourth.add(loginLink);

        submit.add(fourth);

        add(submit);
    }

    /**
     * Reacts only to the submit button; events from any other source are ignored.
     */
    public void actionPerformed(ActionEvent actionevent) {
        if (actionevent.getSource().equals(submitButton)) {

            String s;

            // A non-null result from validateForm is shown as an error, and no registration is
            // attempted.
            if ((s = validateForm()) != null) {
                Launcher.showMessage(s,
                        messages.getText(XorStringDecoder.decode("")),
                        JOptionPane.ERROR_MESSAGE, this.frame);
            } else {
                int res;

                Registration registration;

                // register() returns 1 on success and -3 when an error message is available
                if ((res = (registration = new Registration()).register(name,
                        surname, email, phone, password,
                        newsletterBox.isSelected())) != 1) {

                    // -3 shows the Registration's own error text; any other code other than 1
                    // instead fills a message template by replacing a decoded placeholder with
                    // getResultMessage().
                    if (res == -3) {
                        Launcher.showMessage(
                                registration.getError(),
                                messages.getText(XorStringDecoder.decode("")),
                                JOptionPane.ERROR_MESSAGE, this.frame);
                    } else {
                        s = messages.getText(XorStringDecoder.decode(""));

                        s = s.replace(XorStringDecoder.decode(""), registration.getResultMessage());

                        Launcher.showMessage(s,
                                messages.getText(XorStringDecoder.decode("")),
                                JOptionPane.ERROR_MESSAGE, this.frame);
                    }

                } else {
                    // On success, a decoded placeholder in the confirmation text is replaced by
                    // the phone number that validateForm stored.
                    s = messages.getText(XorStringDecoder.decode(""));
                    s = s.replace(XorStringDecoder.decode(""), this.phone);
                    Launcher.showMessage(s,
                            messages.getText(XorStringDecoder.decode("")), JOptionPane.INFORMATION_MESSAGE,
                            this.frame);

                    // The same view swap as mouseClicked: this panel leaves the content pane and a
                    // new Connector is added with a decoded layout constraint.
                    Connector newconnector = new Connector(this.frame);
                    this.frame.getContentPane().remove(this);
                    this.frame.getContentPane().add(newconnector, XorStringDecoder.decode(""));
                    this.frame.setVisible(true);
                }
            }
        }
    }

    /**
     * Any mouse click on the login label swaps in a new Connector; the other mouse callbacks are
     * empty.
     */
    public void mouseClicked(MouseEvent mouseevent) {
        Connector newconnector = new Connector(this.frame);

        this.frame.getContentPane().remove(this);
        this.frame.getContentPane().add(newconnector, XorStringDecoder.decode(""));
        this.frame.setVisible(true);
    }

    public void mouseEntered(MouseEvent mouseevent) {

    }

    public void mouseExited(MouseEvent mouseevent) {

    }

    public void mousePressed(MouseEvent mouseevent) {

    }

    public void mouseReleased(MouseEvent mouseevent) {

    }

    /**
     * Works in two phases. First it collects one message per empty field, and if any exist it
     * returns them all joined by decoded separators with a closing message. Only when every field
     * is non-empty does it check, in order, name characters, password length, password match and
     * the terms box, returning the first failure. For example, an empty phone and an empty
     * password produce one combined message with two entries.
     */
    private String validateForm() {
        ArrayList<String> l = new ArrayList<String>();

        name = nameField.getText();

        if (name == null || name.length() == 0) {
            l.add(this.messages.getText(XorStringDecoder.decode("")));
        }

        surname = surnameField.getText();

        if (surname == null || surname.length() == 0) {
            l.add(this.messages.getText(XorStringDecoder.decode("")));
        }

        email = emailField.getText();

        if (email == null || email.length() == 0) {
            l.add(this.messages.getText(XorStringDecoder.decode("")));
        }

        phone = phoneField.getText();

        if (phone == null || phone.length() == 0) {
            l.add(this.messages.getText(XorStringDecoder.decode("")));
        }

        password = passwordField.getText();

        if (password == null || password.length() == 0) {
            l.add(this.messages.getText(XorStringDecoder.decode("")));
        }

        confirmPassword = confirmField.getText();

        if (confirmPassword == null || confirmPassword.length() == 0) {
            l.add(this.messages.getText(XorStringDecoder.decode("")));
        }

        String s1 = XorStringDecoder.decode("");

        // Concatenation starts from a decoded prefix, and each collected message is followed by a
        // decoded separator.
        if (l.size() > 0) {

            for (int i = 0; i < l.size(); i++) {
                s1 = s1 + (String) l.get(i) + XorStringDecoder.decode("");
            }

            s1 = s1
                    + this.messages
                    .getText(XorStringDecoder.decode(""))
                    + XorStringDecoder.decode("");

            return s1;
        }

        // Only ASCII letters and digits are accepted in the name; "Ann Lee" fails on the space,
        // and accented letters fail too.
        if (name.length() > 0) {
            for (int i = 0; i < this.name.length(); i++) {
                char c = name.charAt(i);

                if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z')
                        && (c < '0' || c > '9')) {

                    return this.messages.getText(XorStringDecoder.decode(""));
                }
            }

        }

        // The length is checked before the match, so "abc1234" (7 characters) is rejected for
        // length even when both boxes agree.
        if (password.length() < 8) {
            s1 = this.messages.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("");
            return s1;
        }

        if (!password.equals(confirmPassword)) {
            return this.messages.getText(XorStringDecoder.decode(""))
                    + XorStringDecoder.decode("");
        }

        // The terms check comes last, so it is reported only after every other rule passes.
        if (!termsBox.isSelected()) {
            return this.messages.getText(XorStringDecoder.decode(""));

        }

        // Null tells actionPerformed the form is valid and the String fields hold the values to
        // register.
        return null;
    }
}
