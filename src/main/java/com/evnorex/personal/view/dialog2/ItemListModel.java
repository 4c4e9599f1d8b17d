package com.evnorex.personal.view.dialog2;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.graph.Item;
import com.evnorex.personal.export.ModelFacade;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultListModel;

final class ItemListModel extends DefaultListModel {
    public ItemListModel(ConnectionSource source, SearchFilter filter) {
        ArrayList<Item> items = ModelFacade.create(source).getAllItems();
        Vector<Item> selectedThoughts = filter.getThoughts();

        int i;

        // 首行对应 null 项
        this.addElement(new CheckLabelPanel(null, selectedThoughts.contains(null)));

        for (i = 0; i < items.size(); i++) {
            Item thought = items.get(i);

            this.addElement(new CheckLabelPanel(thought, selectedThoughts.contains(thought)));
        }
    }
}
