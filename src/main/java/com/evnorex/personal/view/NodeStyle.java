/*
 * Connection style that reads the label text, line width and arrow color from an attribute group
 * on the border's connection. It falls back to ScrollBarStyle's values when the border, the
 * connection, the group or the attribute is absent. Each getter looks up the group, then one or
 * two attributes by key. fontScale is a shared static scale factor that defaults to 1.
 */
package com.evnorex.personal.view;

import com.evnorex.graph.Attribute;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Connection2;
import com.evnorex.board.view.ScrollBarStyle;

import java.awt.Color;

import unnamed.XorStringDecoder;

public final class NodeStyle extends ScrollBarStyle {
    public static float fontScale = 1f;

    @Override
    public String getLabel() {
        String label = null;
        // Without a border or a connection there is no label, and null is returned.
        if (border != null && border.getConnection() != null) {
            label = extractText(border.getConnection());
        }
        return label;
    }

    @Override
    public float getLineWidth() {
        float lineWidth = 0f;
        if (border != null && border.getConnection() != null) {
            Attributes2 all = border.getConnection().get(XorStringDecoder.decode(""));
            Attribute attr = null;
            if (all != null) {
                if ((attr = all.find(XorStringDecoder.decode(""))) != null) {
                    // Widths are stored as integer hundredths, e.g. 250 gives 2.5f; the second key
                    // is consulted only when the first is missing.
                    lineWidth = (float) ((Integer) attr.getValue()).floatValue()/100f;
                } else if ((attr = all.find(XorStringDecoder.decode(""))) != null) {
                    lineWidth = (float) ((Integer) attr.getValue()).floatValue()/100f;
                } else {
                    lineWidth = super.getLineWidth();
                }
            } else {
                lineWidth = super.getLineWidth();
            }
        } else {
            lineWidth = super.getLineWidth();
        }
        return lineWidth;
    }

    @Override
    public Color getArrowColor() {
        if (border != null && border.getConnection() != null) {
            Color arrowColor = null;
            Attributes2 all = border.getConnection().get(XorStringDecoder.decode(""));
            Attribute attr = null;
            if (all != null) {
                // Unlike the line width, both keys are read here and the second wins when both
                // exist; Color(int) takes the packed RGB value and makes it opaque.
                if ((attr = all.find(XorStringDecoder.decode(""))) != null) {
                    arrowColor = new Color(((Integer) attr.getValue()).intValue());
                }
                if ((attr = all.find(XorStringDecoder.decode(""))) != null) {
                    arrowColor = new Color(((Integer) attr.getValue()).intValue());
                }
            }
            if (arrowColor == null) {
                arrowColor = super.getArrowColor();
            }
            return arrowColor;
        } else {
            return super.getArrowColor();
        }
    }

    /**
     * Same second-key-wins order as the arrow color; conn must be non-null, and a missing group or
     * missing keys return null.
     */
    public static String extractText(Connection2 conn) {
        String text = null;
        Attributes2 all = conn.get(XorStringDecoder.decode(""));
        Attribute attr = null;
        if (all != null) {
            if ((attr = all.find(XorStringDecoder.decode(""))) != null) {
                text = (String) attr.getValue();
            }
            if ((attr = all.find(XorStringDecoder.decode(""))) != null) {
                text = (String) attr.getValue();
            }
        }
        return text;
    }
}
