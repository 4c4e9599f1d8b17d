/*
 * Renders combo items as scale percentages. getListCellRendererComponent parses the item's text as
 * an integer and records the row index, selection and focus, and paintComponent draws from that
 * recorded state. A non-zero scale is drawn as its factor followed by a horizontal line whose
 * stroke width equals that factor. A zero scale shows a localized text label only. The highlight
 * is drawn only for selected rows with a real index, not for a cell rendered with index -1, which
 * the combo uses for its closed display.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.SystemColor;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import unnamed.XorStringDecoder;

/**
 * A class for displaying Scales in the Scales combo.
 * 
 */
public final class ScaleComboRenderer extends BasicComboBoxRenderer
{

    private boolean selected = false;
    boolean hasFocus = false;
    private int index = -1;

    /** the scale in percent of the item being drawn; 0 is drawn as text only */
    int scalePercent = 100;

    ScaleComboRenderer()
    {
        super();
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        // The item's text must parse as an integer, or NumberFormatException is thrown; for
        // example, "150" gives 150.
        scalePercent = Integer.parseInt(value.toString());
        this.index = index;
        this.selected = isSelected;
        this.hasFocus = cellHasFocus;

        return this;
    }

    public void paintComponent(Graphics g)
    {
        Graphics2D g2d = (Graphics2D) g;

        int width = this.getWidth();
        int height = this.getHeight();

        if (this.selected && index != -1)
        {
            g.setColor(SystemColor.textHighlight);
            g.fillRect(0, 0, width, height);
        } else
        {
            // In native mode unselected cells are left unfilled; otherwise they are filled with
            // the menu colour.
            if (!DialogHelper.isNativeMode())
            {
                g.setColor(SystemColor.menu);
                g.fillRect(0, 0, width, height);
            }
        }

        if (this.selected && index != -1)
        {
            g.setColor(SystemColor.textHighlightText);
        } else
        {
            g.setColor(SystemColor.menuText);
        }

        // Percent becomes the stroke width: 150 gives 1.5 and 50 gives 0.5; 0 is raised to 1 so
        // the stroke never has zero width.
        double stroke = scalePercent / 100.0;

        if (scalePercent == 0)
        {
            stroke = 1;
        }

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setStroke(new BasicStroke((float) stroke, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));

        g.setFont(g.getFont().deriveFont(10f));
        FontMetrics metrics = g.getFontMetrics();

        int fontHeight = metrics.getAscent();
        // Centres the ascent vertically: with a height of 20 and an ascent of 8, the baseline is
        // (20-8)/2+8 = 14.
        int baseline = (height - fontHeight) / 2 + metrics.getAscent();

        if (scalePercent == 0)
        {
            g.drawString(LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey("")), 2, baseline);
        } else
        {
            // The factor is printed as a double, such as 1.5, and the line starts at x=25 to leave
            // room after that text.
            g.drawString(stroke + "", 2, baseline);
            g.drawLine(25, height / 2, width - 2, height / 2);
        }
    }

}
