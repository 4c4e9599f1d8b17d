package com.evnorex.ui.widget;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel laid over the board; it repaints when the board tells it of a change.
 */
public class OverlayPanel extends JPanel implements PacketHandler {

	public OverlayPanel(DisplayOptions options, String codeBase) {
		setOpaque(false);
		setLayout(null);
		options.setOverlay(this);
	}

	/** The item list the panel shows (an ItemList child), or null. */
	public ItemList getItemList() {
		for (Component c : getComponents())
			if (c instanceof ItemList)
				return (ItemList) c;
		return null;
	}

	public void deliver(Message m) {
		repaint();
	}

	public void onAttached(PacketHandler t) {
	}
}
