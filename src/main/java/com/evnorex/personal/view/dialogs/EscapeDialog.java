package com.evnorex.personal.view.dialogs;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

// A default dialog with Escape key to exit out of dialog.
public class EscapeDialog extends JDialog {

    // Same Dialog constructor, also setting initKeyBindings() to
    // handle Escape key exiting out of dialog.
    public EscapeDialog(Dialog parent, boolean bln) {
        super(parent, bln);
        initKeyBindings();
    }

    // Same Dialog constructor, also setting initKeyBindings() to
    // handle Escape key exiting out of dialog.
    public EscapeDialog(Frame owner) {
        super(owner);
        initKeyBindings();
    }

    // Same Dialog constructor, also setting initKeyBindings() to
    // handle Escape key exiting out of dialog.
    public EscapeDialog(Dialog parent, String string) {
        super(parent, string);
        initKeyBindings();
    }

    // Same Dialog constructor, also setting initKeyBindings() to
    // handle Escape key exiting out of dialog.
    public EscapeDialog(Frame owner, String string, boolean bln, GraphicsConfiguration gc) {
        super(owner, string, bln, gc);
        initKeyBindings();
    }

    // Same Dialog constructor, also setting initKeyBindings() to
    // handle Escape key exiting out of dialog.
    public EscapeDialog(Dialog owner, String string, boolean bln, GraphicsConfiguration gc) {
        super(owner, string, bln, gc);
        initKeyBindings();
    }

    // Same Dialog constructor, also setting initKeyBindings() to
    // handle Escape key exiting out of dialog.
    public EscapeDialog() {
        initKeyBindings();
    }

    // Same Dialog constructor, also setting initKeyBindings() to
    // handle Escape key exiting out of dialog.
    public EscapeDialog(Frame owner, String string) {
        super(owner, string);
        initKeyBindings();
    }

    // Same Dialog constructor, also setting initKeyBindings() to
    // handle Escape key exiting out of dialog.
    public EscapeDialog(Frame owner, boolean bln) {
        super(owner, bln);
        initKeyBindings();
    }

    // Same Dialog constructor, also setting initKeyBindings() to
    // handle Escape key exiting out of dialog.
    public EscapeDialog(Frame owner, String string, boolean bln) {
        super(owner, string, bln);
        initKeyBindings();
    }

    // Same Dialog constructor, also setting initKeyBindings() to
    // handle Escape key exiting out of dialog.
    public EscapeDialog(Dialog owner, String string, boolean bln) {
        super(owner, string, bln);
        initKeyBindings();
    }

    // Same Dialog constructor, also setting initKeyBindings() to
    // handle Escape key exiting out of dialog.
    public EscapeDialog(Dialog parent) {
        super(parent);
        initKeyBindings();
    }

    // Set up Escape key to exit out of dialog.
    private void initKeyBindings() {
        AbstractAction action = new AbstractAction() {

            // AbstractAction requires that this method be implemented.
            // Action exits out of dialog.
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        getRootPane().registerKeyboardAction(action, KeyStroke.getKeyStroke(27, 0), 2);
    }
}
