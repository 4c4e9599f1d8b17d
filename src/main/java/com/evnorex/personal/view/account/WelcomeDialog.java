/*
 * Shows a message with a "don't show again" checkbox and OK/Cancel buttons, on top of a MainFrame.
 * OK clears Launcher.showLoginDialog, saves the setting if the box is ticked, and disposes the
 * parent frame. It then either starts the UI or re-shows the existing main window. Cancel only
 * closes this dialog.
 */
package com.evnorex.personal.view.account;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.EscapeDialog;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

public final class WelcomeDialog extends EscapeDialog implements
        ActionListener {

    private MainFrame parentFrame;
    private JPanel contentPanel;
    private LocaleStrings messages = LocaleStrings.getInstance();
    private JButton okButton;
    private JButton cancelButton;

    /**
     * Package-private; it is read only when OK is pressed.
     */
    JCheckBox dontShowAgain;

    public WelcomeDialog(MainFrame frame) {
        super(frame, true);
        this.parentFrame = frame;
        setTitle(messages.getText(XorStringDecoder.decode("")));
        this.contentPanel = new JPanel();
        this.contentPanel
        .setLayout(new BoxLayout(this.contentPanel, BoxLayout.Y_AXIS));
        double d = frame.scale;

        JLabel label = new JLabel(messages.getText(XorStringDecoder.decode("")));

        // The label size scales only in primary mode; otherwise it is a fixed 300 x 100.
        if (DialogHelper.isPrimaryMode()) {
            label.setPreferredSize(new Dimension((int) (300 * d),
                    (int) (60 * d)));
        } else {
            label.setPreferredSize(new Dimension(300, 100));

        }

        JPanel panel;
        (panel = new JPanel()).add(Box.createHorizontalStrut((int) (7 * d)));
        panel.add(label);
        panel.add(Box.createHorizontalStrut((int) (7 * d)));

        JPanel dontShow = new JPanel(new FlowLayout(FlowLayout.CENTER));
        dontShowAgain = new JCheckBox(
                messages.getText(XorStringDecoder.decode("")));

        dontShow.add(dontShowAgain);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.CENTER));

        this.okButton = new JButton(messages.getText(XorStringDecoder.decode("")));
        this.cancelButton = new JButton(
                messages.getText(XorStringDecoder.decode("")));
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        // In native mode Cancel comes before OK, and the gap between them is a fixed 10 pixels
        // rather than scaled.
        if (DialogHelper.isNativeMode()) {
            bottom.add(this.cancelButton);
            bottom.add(Box.createHorizontalStrut(10));
            bottom.add(this.okButton);
        } else {
            bottom.add(this.okButton);
            bottom.add(Box.createHorizontalStrut((int) (10 * d)));
            bottom.add(this.cancelButton);
        }

        this.contentPanel.add(Box.createVerticalStrut((int) (10 * d)));
        this.contentPanel.add(panel);
        this.contentPanel.add(dontShow);
        this.contentPanel.add(Box.createVerticalStrut((int) (10 * d)));
        this.contentPanel.add(bottom);
        this.contentPanel.add(Box.createVerticalStrut((int) (10 * d)));
        setContentPane(this.contentPanel);
        pack();
        setLocationRelativeTo(frame);
    }

    /**
     * Whichever button was pressed, the dialog is disposed at the end.
     */
    public void actionPerformed(ActionEvent actionevent) {

        if (actionevent.getSource().equals(okButton)) {
            Launcher.showLoginDialog = false;

            // The preference is written and saved only when the box is ticked; an unticked box
            // leaves any earlier saved value unchanged.
            if (dontShowAgain.isSelected()) {
                MainWindow.settings.dontShowAgain = true;

                MainWindow.settings.save();
            }

            this.parentFrame.setVisible(false);
            this.parentFrame.dispose();

            // The current time is passed to startUi only when no main window exists yet.
            long l = System.currentTimeMillis();
            if (Launcher.getMainWindow() == null) {
                Launcher.startUi(l);
            } else {
                // An existing main window first runs errorHandler.prepare() and then show(), and
                // only after that is made visible.
                Launcher.getMainWindow().errorHandler.prepare();
                Launcher.getMainWindow().errorHandler.show();

                Launcher.getMainWindow().setVisible(true);

            }
        }

        this.dispose();
    }

}
