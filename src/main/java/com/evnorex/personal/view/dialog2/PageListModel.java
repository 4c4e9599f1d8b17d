package com.evnorex.personal.view.dialog2;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.personal.export.ModelFacade;

import java.util.Vector;

import javax.swing.DefaultListModel;

// List model holding one check box item per label of the model.
final class PageListModel extends DefaultListModel {

    // Each label becomes an item that is checked when the filter's
    // label list contains it.
    public PageListModel(ConnectionSource model, SearchFilter filter) {
        Vector items = ModelFacade.getFacade(model).getSelection();
        Vector labels = filter.getLabels();
        for (int i = 0;  i < items.size();  i++) {
            String label = (String)items.get(i);
            addElement(new CheckBoxItem(label, labels.contains(label)));
        }
    }
}
