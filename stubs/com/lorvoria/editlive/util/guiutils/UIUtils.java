// Stand-in for the commercial HTML editor component's UIUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.util.guiutils;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JToggleButton;

public class UIUtils {
    public static Color BTN_BORDER;

    public static Color BTN_NORMAL_BG;

    public static Color BTN_SELECTED_BG;

    public static Object BUTTON_SIZE;

    public static Color PANEL_HIGHLIGHT;

    public static Color PANEL_SHADOW;

    public static boolean testingMode;

    public static Window getWindowForComponent(HTMLPane a0) {
        return null;
    }

    public static void positionDialog(Object a0) {
    }

    public static void registerEscape(Object a0, Object a1) {
    }

    public static void setButtonPrefSize(JButton a0, JButton a1) {
    }

    public static void setComponentOrientation(Object a0) {
    }

    public static void setModalPackAndPosition(Object a0) {
    }

    public static void setPrefSize(JComponent[] a0, Dimension a1) {
    }

    public static void setPrefSize(JComboBox a0, JButton a1, Object a2, boolean a3, boolean a4) {
    }

    public static void setPrefSize(JComponent[] a0, Object a1, boolean a2, boolean a3) {
    }

    public static void setToggleButtonBackground(JToggleButton a0) {
    }

    public static void showError(Component a0, Object a1) {
    }

    public static void showMessage(Component a0, Object a1, String a2) {
    }

    public static void showMessage(Component a0, Object a1) {
    }
}
