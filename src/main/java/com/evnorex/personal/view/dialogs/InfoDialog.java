/*
 * Builds a dialog holding a BrainListPanel, which is refreshed once at construction, and a single
 * button that disposes the dialog. The panel, two 10-pixel struts and a bottom button bar are
 * placed in a BorderLayout by decoded constraint strings. The dialog is given a preferred size of
 * 750x550, packed and centred over the owner, but the constructor does not make it visible.
 * initKeyBindings refreshes the panel's list again.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.view.BrainListPanel;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

/**
 * This lists recent Brains in a dialog box.
 */
@SuppressWarnings("serial")
public final class InfoDialog extends EscapeDialog implements java.awt.event.ActionListener
{

    /**
     * Serialization is left to the class annotation; this field is not serialVersionUID and plays
     * no part in it.
     */
    private static final long serialVersion = 1L;

    private BrainListPanel contentPanel;

    private LocaleStrings translator = LocaleStrings.getInstance();

    public void actionPerformed(java.awt.event.ActionEvent event)
    {
        dispose();
    }

    public InfoDialog(MainWindow owner)
    {

        super(owner, true);
        setTitle(translator.getText(XorStringDecoder.decodeWithCallerKey("")));
        // The panel shares the owner's errorHandler; false is passed through to BrainListPanel
        // unchanged.
        contentPanel = new BrainListPanel(owner.errorHandler, false);
        contentPanel.refreshList();

        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(contentPanel, XorStringDecoder.decodeWithCallerKey(""));
        // Each strut reserves 10 pixels of width in its layout position.
        this.getContentPane().add(Box.createHorizontalStrut(10), XorStringDecoder.decodeWithCallerKey(""));
        this.getContentPane().add(Box.createHorizontalStrut(10), XorStringDecoder.decodeWithCallerKey(""));

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        // The glue takes up the spare width and the trailing strut keeps the button 10 pixels from
        // the edge, so the button sits at the right.
        buttonPanel.add(Box.createHorizontalGlue());

        JButton button = new JButton(translator.getText(XorStringDecoder.decodeWithCallerKey("")));
        button.addActionListener(this);
        buttonPanel.add(button);
        buttonPanel.add(Box.createHorizontalStrut(10));

        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
        // 5-pixel struts above and below the button row.
        bottomPanel.add(Box.createVerticalStrut(5));
        bottomPanel.add(buttonPanel);
        bottomPanel.add(Box.createVerticalStrut(5));

        this.getContentPane().add(bottomPanel, XorStringDecoder.decodeWithCallerKey(""));

        // Set before pack, so pack sizes the dialog to 750x550 instead of to its content.
        this.setPreferredSize(new Dimension(750, 550));
        pack();
        this.setLocationRelativeTo(owner); // centre under Mainframe

    }

    public void initKeyBindings()
    {

        contentPanel.refreshList();

    }

}
