package com.evnorex.core.ui.widget;

import java.awt.Graphics;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

/**
 * The board layer that takes the drag messages (the window's DragController sends its scroll states here).
 */
public final class DragLayer implements ItemPainter, PacketHandler {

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
