/*
 * Supplies the row of image buttons at the bottom of the wizard and turns their clicks into
 * navigation, an external command or a request to close the window. Each button gets its icon from
 * the shared ResourceManager and goes through styleButton, which registers this panel as its
 * listener, so actionPerformed handles all of them by comparing action commands. Navigation is
 * passed to the WizardPanel two containers up. That panel also hides buttons by command, and on
 * its last step it adds a button of its own through styleButton.
 */
package com.evnorex.archive.ui;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import unnamed.XorStringDecoder;

public final class ToolbarPanel extends JPanel implements ActionListener {

    /**
     * Both fields are initialised before the constructor body runs, so the ResourceManager
     * singleton must already be able to serve images when the toolbar is built.
     */
    ResourceManager resources = (ResourceManager) ResourceManager.getInstance();
    
    Image background = resources.getImage2(XorStringDecoder.decode(""));  //$NON-NLS-1$
    
    public ToolbarPanel() {
        super();

        // Because opacity is turned off, the green background is never filled, and the container
        // behind the toolbar is painted instead.
        setBackground(Color.green);
        setOpaque(false);
        // Right alignment keeps the buttons against the right edge, in the order they are added:
        // backward, forward, viewlog, closeit.
        setLayout(new FlowLayout(FlowLayout.RIGHT));

        ImageIcon b1 = new ImageIcon(resources.getImage2(XorStringDecoder.decode("")));  //$NON-NLS-1$

        // The action command set here is the string that actionPerformed and
        // WizardPanel.setButtonVisible match against, so changing it here means changing it there
        // as well.
        JButton backward;
        (backward = new JButton(b1)).setActionCommand(XorStringDecoder.decode(""));  //$NON-NLS-1$
        styleButton(backward);
        add(backward);

        b1 = new ImageIcon(resources.getImage2(XorStringDecoder.decode("")));  //$NON-NLS-1$

        JButton forward;
        (forward = new JButton(b1)).setActionCommand(XorStringDecoder.decode(""));  //$NON-NLS-1$
        styleButton(forward);
        add(forward);

        b1 = new ImageIcon(resources.getImage2(XorStringDecoder.decode("")));  //$NON-NLS-1$

        JButton viewlog;
        (viewlog = new JButton(b1)).setActionCommand(XorStringDecoder.decode(""));  //$NON-NLS-1$
        styleButton(viewlog);
        add(viewlog);

        b1 = new ImageIcon(resources.getImage2(XorStringDecoder.decode("")));  //$NON-NLS-1$

        JButton closeit;
        (closeit = new JButton(b1)).setActionCommand(XorStringDecoder.decode(""));  //$NON-NLS-1$
        styleButton(closeit);
        // The etched border is applied after styleButton, which turned border painting off, so
        // closeit is the only button that shows a border. Swapping these steps would hide it.
        closeit.setBorder(BorderFactory.createEtchedBorder(Color.lightGray, Color.lightGray));
        closeit.setBorderPainted(true);

        add(closeit);
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        String command = e.getActionCommand();

        // The toolbar sits inside WizardPanel's footer panel, so two getParent steps reach the
        // wizard. The cast throws ClassCastException if the toolbar is placed in any other
        // container.
        WizardPanel parent = (WizardPanel) getParent().getParent();

        if (command.equals(XorStringDecoder.decode(""))) { //$NON-NLS-1$
            parent.advance();
        } else if (command.equals(XorStringDecoder.decode(""))) { //$NON-NLS-1$
            parent.goBack();
        } else if (command.equals(XorStringDecoder.decode(""))) { //$NON-NLS-1$
            ResourceManager rm = (ResourceManager) ResourceManager.getInstance();
            // The command text comes from the resource manager and is appended to a decoded
            // prefix. Any exception from exec is caught and dropped, so a failed launch leaves the
            // UI unchanged and shows no message.
            String command2 = (String) rm.getObject(XorStringDecoder.decode("")); //$NON-NLS-1$
            try {
                Runtime.getRuntime().exec(XorStringDecoder.decode("") + command2); //$NON-NLS-1$
            } catch (Exception exception) {
            }
        } else if (command.equals(XorStringDecoder.decode(""))) { //$NON-NLS-1$
            ImageFrame jf = (ImageFrame) SwingUtilities.getWindowAncestor(this);

            // Posting WINDOW_CLOSING, rather than disposing the frame, lets the frame's own window
            // listeners decide how it closes.
            jf.dispatchEvent(new WindowEvent(jf, WindowEvent.WINDOW_CLOSING));
        } else if (command.equals(XorStringDecoder.decode(""))) { //$NON-NLS-1$
            ImageFrame jf = (ImageFrame) SwingUtilities.getWindowAncestor(this);

            jf.dispatchEvent(new WindowEvent(jf, WindowEvent.WINDOW_CLOSING));
        }
    }

    /**
     * Public so that WizardPanel can give the button it adds the same look and the same listener.
     * Sets all four margins to 1 pixel and applies them with setMargin, turns off fill and border,
     * and registers this panel as listener. Calling it twice on one button registers the listener
     * twice, so each click would run actionPerformed twice.
     */
    public void styleButton(JButton b) {
        Insets spaces = b.getMargin();
        spaces.left = 1;
        spaces.right = 1;
        spaces.top = 1;
        spaces.bottom = 1;

        b.setMargin(spaces);

        b.setOpaque(false);
        b.setBorderPainted(false);
        b.addActionListener(this);
    }
}
