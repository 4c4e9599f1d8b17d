package com.evnorex.personal.view.nodes;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.graph.Item;
import com.evnorex.personal.view.palette.ColorEntry;

import java.util.Collections;
import java.util.Vector;

import unnamed.XorStringDecoder;

/**
 * Utility methods to work with a view.
 */
public final class ViewListUtils {

    /** 
     * Loads the view of a node. 
     * @param node A node to load the view from.
     * @return a view.
     */
    public static Vector loadView(Item node) {
        Vector list = new Vector();
        if (node == null) {
            return list;
        }
        IndexManager context = IndexManager.forItem(node);
        ModelFacade model = new ModelFacade(context);
        list = model.listColorsSorted(node.getValue());
        return list;
    }

    /** 
     * Filter a view and restrict it only to the saved color entries. 
     * @param view A view to filter.
     * @return A filtered view.
     */
    public static Vector filterAndSort(Vector view) {
        Vector filtered = new Vector();
        if (view == null) {
            return filtered;
        }
        for (int i = 0; i < view.size(); i++) {
            ColorEntry entry = (ColorEntry) view.get(i);
            if (entry.isSavedEnabled()) {
                filtered.add(entry);
            }
        }
        Collections.sort(filtered, ViewNameComparator.instance());
        return filtered;
    }

    /**
     * Joins the labels of multiple entries into one string.
     * @param view A list of color entries
     * @return The joined labels.
     */
    public static String joinNames(Vector view) {
        String result = XorStringDecoder.decode("");
        if (view == null) {
            return result;
        }
        for (int i = 0; i < view.size(); i++) {
            ColorEntry entry = (ColorEntry) view.get(i);
            if (result.length() > 0) {
                result = new StringBuilder(String.valueOf(result)).append(XorStringDecoder.decode("")).toString();
            }
            result = new StringBuilder(String.valueOf(result)).append(entry.getLabel()).toString();
        }
        return result;
    }

    public static final String KEY = XorStringDecoder.decode("");

}
