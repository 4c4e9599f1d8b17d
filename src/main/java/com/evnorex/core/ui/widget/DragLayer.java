package com.evnorex.core.ui.widget;

import java.awt.Graphics;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

/**
 * The board layer that takes the drag messages; it hands them on to the handler it is attached to.
 */
public final class DragLayer implements ItemPainter, PacketHandler {

    private PacketHandler target;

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
        if (target != null) {
            target.deliver(m);
        }
    }

    @Override
    public void onAttached(PacketHandler t) {
        target = t;
    }
}
