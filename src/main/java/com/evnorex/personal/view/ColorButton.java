/*
 * Button that opens a color chooser below itself and reports choices through the hooks onColorOk,
 * onColorChanged and onCancel, which do nothing here. Each click rebuilds the swatch dialog seeded
 * with its last selected color. It then shows a full ColorPicker dialog when the swatch has no
 * recent colors, or otherwise hides or shows the swatch popup. prepare runs just before that
 * choice, so subclasses can adjust state first.
 */
package com.evnorex.personal.view;

import com.obberex.swing.ColorPicker;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.dialogs.ColorSwatchDialog;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public class ColorButton extends JButton {
    static final Logger LOG = LoggerFactory.getLogger(ColorButton.class);

    private Window owner;

    /**
     * Empty hook reached from the full picker's OK callback; subclasses override it, and the two
     * hooks below, to act on the chosen color.
     */
    public void onColorOk(Color color) {
    }

    private ColorSwatchDialog picker;

    public ColorSwatchDialog getPicker() {
        return picker;
    }

    public void onCancel() {
    }

    public void onColorChanged(Color c) {
    }

    public void prepare() {

    }

    public ColorButton(final Window window, Color present) {
        super(new ImageIcon(Launcher.getResourceDir() + XorStringDecoder.decode("")));
        this.owner = window;
        initPicker(window, present);
        setHorizontalTextPosition(SwingConstants.LEFT);
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The swatch dialog is rebuilt on every click, and only the previously selected
                // color carries over into the new one.
                initPicker(window, picker.getSelectedColor());
                picker.cleared = true;
                prepare();
                if (!picker.hasRecentColors()) {
                    // If the picker has been displayed, hide it
                    picker.setVisible(false);

                    // For a Frame owner, the full dialog is parented on the main window's owner
                    // frame rather than on the frame itself; any other window is used directly.
                    Window dummy = null;

                    if (window instanceof Frame) {
                        dummy = ((MainWindow) Launcher.getMainWindow()).getOwnerFrame();
                    } else {
                        dummy = window;
                    }

                    // The full dialog always starts at white, whatever the current selection, and
                    // its three callbacks forward to the overridable hooks.
                    ColorPicker.showDialog(dummy, null, Color.WHITE, false, new ColorPicker() {

                        @Override
                        public void okCallBack(Color color) {
                            onColorOk(color);
                        }

                        @Override
                        public void colorChangeCallBack(Color color) {
                            onColorChanged(color);
                        }

                        @Override
                        public void cancelCallBack() {
                            onCancel();
                        }
                    });
                } else if (picker.isVisible()) {
                    // If the picker has been displayed, hide it
                    picker.setVisible(false);
                } else {
                    // Determine the location for the picker
                    Point location = getLocationOnScreen();

                    // Moving down by the button's height puts the popup's top-left at the button's
                    // bottom-left corner, e.g. a button at (200,300) that is 24 px tall gives
                    // (200,324).
                    location.translate(0, getHeight());

                    picker.updateClearButton();
                    picker.setLocation(location);
                    // pack after setLocation sizes the popup to its contents while keeping that
                    // corner.
                    picker.pack();
                    // Pop it up
                    picker.setVisible(true);
                }
            }
        });
    }

    private void initPicker(final Window window, Color present) {
        // A Dialog owner parents the swatch on the dialog, a MainWindow uses its owner frame, and
        // other Frames are used directly; a window that is none of these leaves picker as it was
        // (null on the first call).
        if (window instanceof Dialog) {
            picker = new ColorSwatchDialog((Dialog) window, this);
        } else if (window instanceof Frame) {
            if (window instanceof MainWindow) {
                picker = new ColorSwatchDialog(((MainWindow) window).getOwnerFrame(), this);
            } else {
                picker = new ColorSwatchDialog((Frame) window, this);
            }
        }
        picker.selectColor(present);
    }

}
