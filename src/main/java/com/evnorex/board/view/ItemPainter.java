package com.evnorex.board.view;

import java.awt.Graphics;

public interface ItemPainter {

	public abstract void update(DisplayOptions options);

	public abstract void paintBackground(Graphics g, DisplayOptions options);

	public abstract void paintForeground(Graphics g, DisplayOptions options);
}
