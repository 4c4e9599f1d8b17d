package com.evnorex.personal.view.dialog2;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.personal.export.ModelFacade;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultListModel;

final class SelectionListModel extends DefaultListModel {
    public SelectionListModel(ConnectionSource connectionSource, SearchFilter searchFilter) {
        super();
        ModelFacade modelFacade = ModelFacade.create(connectionSource);
        ArrayList linkNames = modelFacade.listNames();
        Vector selectedLinkNames = searchFilter.getNames();

        addElement(new CheckRow(null, selectedLinkNames.contains(null)));

        String linkName = null;
        for (int index = 0; index < linkNames.size(); index++) {
            linkName = (String) linkNames.get(index);
            addElement(new CheckRow(linkName, selectedLinkNames.contains(linkName)));
        }
    }
}
