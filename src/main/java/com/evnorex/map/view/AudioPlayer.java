package com.evnorex.map.view;

import com.evnorex.board.view.BoardController;
import com.evnorex.graph.Document2;
import com.evnorex.board.view.NodeView;
import com.evnorex.id.Value;

import java.util.Vector;

import javax.swing.Timer;

/**
 * The slideshow player: a map that steps through the document's items one after another,
 * each shown for the set number of seconds. The last player started is the one that
 * next and previous move.
 */
public class AudioPlayer extends MapView {

	private static final int MAX_VOLUME = 10;

	private static AudioPlayer current;
	private static double speed = 3.0;
	private static int volume = MAX_VOLUME / 2;

	private final Timer timer;

	public AudioPlayer(BoardController controller) {
		super(controller);
		timer = new Timer(delay(), e -> { if (current == this) step(1); });
		current = this;
	}

	private static int delay() {
		return (int) Math.max(100, speed * 1000);
	}

	public void play() {
		current = this;
		timer.setDelay(delay());
		timer.setInitialDelay(delay());
		timer.start();
	}

	public void pause() {
		timer.stop();
	}

	/** Makes the item count places after the active one the active item, wrapping round. */
	public void step(int count) {
		Document2 doc = this.document;
		if (doc == null)
			return;
		Vector<Value> ids = doc.getItems();
		if (ids.isEmpty())
			return;
		int i = ids.indexOf(doc.getActiveId());
		int n = ids.size();
		Value next = ids.get(((i + count) % n + n) % n);
		doc.setActive(next);
		NodeView node = nodeFor(next);
		if (node != null)
			setFocusNode(node);
	}

	public static void next() {
		if (current != null)
			current.step(1);
	}

	public static void previous() {
		if (current != null)
			current.step(-1);
	}

	/** Seconds each item is shown. */
	public static double getSpeed() {
		return speed;
	}

	public static void setSpeed(double seconds) {
		speed = seconds;
		if (current != null)
			current.timer.setDelay(delay());
	}

	public static void volumeUp() {
		volume = Math.min(MAX_VOLUME, volume + 1);
	}

	public static void volumeDown() {
		volume = Math.max(0, volume - 1);
	}

	/** Lays the shown items out again with the given options. */
	public void apply(com.evnorex.board.view.DisplayOptions options) {
		updateAll(options);
	}

}
