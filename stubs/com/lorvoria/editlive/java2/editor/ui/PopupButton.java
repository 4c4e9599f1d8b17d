// Stand-in for the commercial HTML editor component's PopupButton (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.ui;

import javax.swing.JButton;

public class PopupButton extends JButton {
    public interface PopupButtonMenu {
    }
}
