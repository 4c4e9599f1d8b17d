package com.evnorex.personal.view;

import java.util.HashMap;
import java.util.Map;

import com.evnorex.id.Value;

/**
 * Which thought the graph view marks, and the weights (0-1000) the ranking gave the thoughts.
 */
public final class Highlighter {

    private static Value highlighted;

    private static Map weights = new HashMap();

    private Highlighter() {
    }

    public static void highlight(MainWindow window, Value thought) {
        highlighted = thought;
        window.getGraphView().repaint();
    }

    public static void setWeights(Map newWeights) {
        weights = newWeights;
    }
}
