package com.evnorex.personal.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;

import unnamed.XorStringDecoder;

public final class RedTextRenderer implements ItemPainter {
    @Override
    public void paintBackground(Graphics graphics, DisplayOptions display) {
    }

    @Override
    public void paintForeground(Graphics graphics, DisplayOptions display) {
        graphics.setColor(Color.red);
        int size = display.getToolbarHeight();
        Font font = display.getFontFor(size, Font.PLAIN);
        graphics.setFont(font);
        graphics.drawString(XorStringDecoder.decode(""), size, 3 * size);
    }

    @Override
    public void update(DisplayOptions display) {
    }
}
