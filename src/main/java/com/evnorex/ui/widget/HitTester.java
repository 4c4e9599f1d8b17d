package com.evnorex.ui.widget;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.board.view.NodeView;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.id.Value;
import com.evnorex.map.view.MapView;

import java.awt.Graphics;
import java.util.Vector;

/**
 * Finds the node under a point of the board and keeps the items picked by the viewer.
 */
public class HitTester implements ItemPainter, PacketHandler {

	private BoardController controller;
	private final Vector<Value> selected = new Vector<Value>();

	/** The node at x, y in the controller's map, or null. */
	public NodeView findNodeAt(int x, int y, DisplayOptions options) {
		MapView map = controller == null ? null : controller.getRenderer();
		return map == null ? null : map.nodeAt(x, y, options);
	}

	public void select(Value id) {
		if (id != null && !selected.contains(id))
			selected.add(id);
	}

	public void remove(Value id) {
		selected.remove(id);
	}

	/* the picked items as an ordered list */

	public void insertAt(int index, Value id) {
		if (id == null || selected.contains(id))
			return;
		selected.add(Math.max(0, Math.min(index, selected.size())), id);
	}

	public int indexOf(Object id) {
		return selected.indexOf(id);
	}

	public Value getNodeAt(int index) {
		return index < 0 || index >= selected.size() ? null : selected.get(index);
	}

	public void clearHighlights() {
		selected.clear();
	}

	/** Lays the controller's map out again, so that it shows the picks. */
	public void refresh() {
		if (controller != null)
			controller.refresh(true, false);
	}

	public void deliver(Message m) {
		if (m.getSource() instanceof BoardController)
			controller = m.getSource();
	}

	public void onAttached(PacketHandler t) {
		if (t instanceof BoardController)
			controller = (BoardController) t;
	}

	public void update(DisplayOptions options) {
	}

	public void paintBackground(Graphics g, DisplayOptions options) {
	}

	public void paintForeground(Graphics g, DisplayOptions options) {
	}
}
