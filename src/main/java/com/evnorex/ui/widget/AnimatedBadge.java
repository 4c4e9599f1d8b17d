package com.evnorex.ui.widget;

import java.awt.Graphics;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

/**
 * A badge drawn over the board; it moves sideways with the panels beside the board.
 */
public final class AnimatedBadge implements ItemPainter, PacketHandler {

    private int offset;

    private int width;

    public void shift(int dx) {
        offset += dx;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void update(DisplayOptions options) {
    }

    @Override
    public void paintBackground(Graphics g, DisplayOptions options) {
    }

    @Override
    public void paintForeground(Graphics g, DisplayOptions options) {
    }

    @Override
    public void deliver(Message m) {
    }

    @Override
    public void onAttached(PacketHandler t) {
    }
}
