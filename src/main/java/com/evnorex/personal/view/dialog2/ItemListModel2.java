/*
 * Fills a list model with one leading row for the null entry and then one row per item of the
 * facade's sorted list. Each row gets a code from the search filter's two vectors: 1 if the entry
 * is in getItems, 2 if it is in getExcludedTags, and 0 otherwise.
 */
package com.evnorex.personal.view.dialog2;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.palette.ColorEntry;

import java.util.Vector;

import javax.swing.DefaultListModel;

final class ItemListModel2 extends DefaultListModel {
    public ItemListModel2(ConnectionSource connection, SearchFilter session) {
        Vector list = ModelFacade.getInstance(connection).getSortedItems();
        Vector selected = session.getItems();
        Vector excluded = session.getExcludedTags();
        // getItems is tested first, so an entry found in both vectors gets code 1.
        if (selected.contains(null)) {
            addElement(new StatePanel(null, 1));
        } else if (excluded.contains(null)) {
            addElement(new StatePanel(null, 2));
        } else {
            addElement(new StatePanel(null, 0));
        }
        for (int i = 0; i < list.size(); i++) {
            int code = 0;
            // Every element of the sorted list must be a ColorEntry, or this cast throws
            // ClassCastException.
            ColorEntry entry = (ColorEntry) list.get(i);
            if (selected.contains(entry)) {
                code = 1;
            } else if (excluded.contains(entry)) {
                code = 2;
            }
            addElement(new StatePanel(entry, code));
        }
    }
}
