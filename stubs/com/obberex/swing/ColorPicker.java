// Stand-in for the vendor Swing library's ColorPicker: a JColorChooser dialog that reports to callbacks.
package com.obberex.swing;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JColorChooser;
import javax.swing.JDialog;

public abstract class ColorPicker {

    /** The colour was confirmed with OK; pickers that apply each change need not act. */
    public void okCallBack(Color color) {
    }

    /** The colour shown in the chooser changed. */
    public abstract void colorChangeCallBack(Color color);

    /** The dialog was cancelled or closed. */
    public abstract void cancelCallBack();

    /** Shows a colour chooser for {@code initial} over {@code parent} and reports to {@code callback}. */
    public static JDialog showDialog(Component parent, String title, Color initial, boolean modal, final ColorPicker callback) {
        final JColorChooser chooser = new JColorChooser(initial == null ? Color.WHITE : initial);
        chooser.getSelectionModel().addChangeListener(e -> callback.colorChangeCallBack(chooser.getColor()));
        JDialog dialog = JColorChooser.createDialog(parent, title, modal, chooser,
                e -> callback.okCallBack(chooser.getColor()),
                e -> callback.cancelCallBack());
        dialog.setVisible(true);
        return dialog;
    }
}
