/*
 * List model with one FileRow for each page name that PageFiles lists for a connection source; it
 * also drives the selection of the JList it was given. The constructor and refresh rebuild every
 * row. refresh then reselects a row by its text, and removeAt selects the row that moves into the
 * removed row's place, clamped to the list's range.
 */
package com.evnorex.personal.view.dialog2;

import com.evnorex.common.format.ConnectionSource;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;

final class FileListModel extends DefaultListModel {
    private JList list;
    private ConnectionSource source;

    /**
     * Selects the first row whose text equals text. A null text clears the selection, and a name
     * that is not found leaves the selection unchanged.
     */
    private void selectByName(String text) {
        if (text != null) {
            for (int i = 0; i < this.getSize(); i++) {
                FileRow row = (FileRow) this.get(i);

                if (row.getText().equals(text)) {
                    selectIndex(i);
                    return;
                }
            }
        } else
            selectIndex(-1);
    }

    public FileListModel(ConnectionSource source, JList list) {
        super();

        this.list = list;
        this.source = source;

        reload();
    }

    /**
     * Reloading replaces every row object, so the selection is restored by name rather than by
     * position.
     */
    public void refresh(int index, String name) {
        this.reload();

        selectByName(name);
    }

    /**
     * Clamps index into the range -1 to size-1, then selects that row and scrolls to it; -1 clears
     * the selection and scrolls to the top if any rows remain. For example, removing the last of
     * three rows calls this with 2 while the size is 2, which clamps to 1 and selects the new last
     * row.
     */
    private void selectIndex(int index) {
        int maxIndex;
        int minIndex = -1;

        maxIndex = this.getSize() - 1;

        if (index < minIndex)
            index = minIndex;
        else if (index > maxIndex)
            index = maxIndex;

        if (index != -1) {
            int currentIndex = list.getSelectedIndex();

            if (index != currentIndex) {
                list.setSelectedIndex(index);
            }
            list.ensureIndexIsVisible(index);
        } else {
            boolean selectionEmpty = list.isSelectionEmpty();

            if (!selectionEmpty) {
                list.clearSelection();
            }
            if (maxIndex >= 0) {
                list.ensureIndexIsVisible(0);
            }
        }
    }

    public void removeAt(int index) {
        this.remove(index);

        this.selectIndex(index);
    }

    private void reload() {
        this.clear();

        Vector<String> names = PageFiles.listPageNames(source);

        FileRow row;
        for (int i = 0; i < names.size(); i++) {
            row = new FileRow(this.source, (String) names.get(i));
            this.addElement(row);
        }
    }
}
