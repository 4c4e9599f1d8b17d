// Stand-in for the commercial HTML editor component's ColorPickerComponent (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.color;

import com.lorvoria.editlive.common.EditorCommandHandler;
import java.awt.Component;
import java.awt.Container;

public class ColorPickerComponent {
    public ColorPickerComponent(Object a0, EditorCommandHandler a1, boolean a2) {
    }

    public Component getColorPopoutButton() {
        return null;
    }

    public String getSelectedColor() {
        return null;
    }

    public void layout(Container a0) {
    }

    public void setSelectedColor(String a0) {
    }
}
