// Stand-in for the commercial HTML editor component's TableModel (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.table;

import java.util.Collection;
import java.util.Collections;
import javax.swing.text.Element;

public class TableModel {
    public TableModel(Element a0, Object a1) {
    }

    public Collection getAllCells() {
        return Collections.EMPTY_LIST;
    }

    public int getCellCount() {
        return 0;
    }

    public int getDisplayCols() {
        return 0;
    }

    public int getDisplayRows() {
        return 0;
    }

    public Element getElement(int a0, int a1) {
        return null;
    }
}
