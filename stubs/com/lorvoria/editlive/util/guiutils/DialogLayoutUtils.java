// Stand-in for the commercial HTML editor component's DialogLayoutUtils (not in the tree): only the members its callers use.
package com.lorvoria.editlive.util.guiutils;

import java.awt.Container;
import java.awt.GridBagConstraints;
import javax.swing.JTextField;

public class DialogLayoutUtils {
    public static void layoutX1WidthRemainderAnchorCenterFillHorizontalLeft0Right20(GridBagConstraints a0, Container a1, JTextField a2) {
    }
}
