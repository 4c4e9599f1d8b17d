package com.evnorex.personal.view;

import com.evnorex.personal.net.Launcher;

import javax.swing.DefaultListModel;
import javax.swing.JList;

final class ItemListModel extends DefaultListModel {
    private JList list;

    private void reload() {
        clear();

        // Insert new children
        String[] labels = Launcher.getMainWindow().detailsPanel.listSaveNames();
        for (int i = 0; i < labels.length; i++) {
            addElement(new TextPanel(labels[i]));
        }
    }


    public void reloadAndSelect(int index, String label) {
        reload();
        selectByText(label);
    }

    public void removeAndSelect(int index) {
        remove(index);
        selectRow(index);
    }


    public ItemListModel(JList list) {
        super();

        this.list = list;
        reload();
    }

    private void selectRow(int index) {
        int invalid = -1;
        int lastIndex = getSize()-1;
        if (index < invalid) {
            index = invalid;
        } else if (index > lastIndex) {
            index = lastIndex;
        }

        if (index != invalid) {
            // If index is valid, select it
            if (index != list.getSelectedIndex()) {
                list.setSelectedIndex(index);
            }
            list.ensureIndexIsVisible(index);
        } else {
            // If it's invalid, clear the selection if it's not already empty
            if (!list.isSelectionEmpty()) {
                list.clearSelection();
            }

            // Scroll to the correct position
            if (lastIndex >= 0) {
                list.ensureIndexIsVisible(0);
            }
        }
    }

    private void selectByText(String text) {
        if (text != null) {
            for (int i = 0; i < getSize(); i++) {
                TextPanel tmp = (TextPanel)get(i);
                if (tmp.getText().equals(text)) {
                    selectRow(i);
                    return;
                }
            }
        } else {
            selectRow(-1);
        }
    }
}
