package com.evnorex.core.ui.widget;

import java.awt.Graphics;
import java.awt.Rectangle;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

/**
 * A banner drawn across the top of the board, with one line of text.
 */
public final class BannerLayer implements ItemPainter, PacketHandler {

    private final Rectangle area = new Rectangle();

    private String label;

    public Rectangle getArea() {
        return area;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public void update(DisplayOptions options) {
    }

    @Override
    public void paintBackground(Graphics g, DisplayOptions options) {
    }

    @Override
    public void paintForeground(Graphics g, DisplayOptions options) {
        if (label != null) {
            g.drawString(label, area.x, area.y + area.height);
        }
    }

    @Override
    public void deliver(Message m) {
    }

    @Override
    public void onAttached(PacketHandler t) {
    }
}
