// Stand-in for the commercial HTML editor component's ECaret (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.caret;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Element;

public class ECaret extends DefaultCaret {
    public Element getDotElement() {
        return null;
    }

    public Collection getSelectedCells() {
        return Collections.EMPTY_LIST;
    }

    public List getSelectedElements() {
        return Collections.EMPTY_LIST;
    }

    public boolean isElementSelectionMode() {
        return false;
    }

    public boolean isTableCellMode() {
        return false;
    }
}
