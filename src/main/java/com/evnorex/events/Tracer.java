package com.evnorex.events;

import com.evnorex.graph.Document2;

import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The queue of the board's input messages: queued messages wait until they are
 * drained, then go to the handlers through the router; listeners hear of each one.
 */
public class Tracer {

	/** Prints the caller's stack when set (a debugging aid). */
	private static boolean tracing = false;

	private final Router router;
	private final Vector<Message> queue = new Vector<Message>();
	private final Vector<ViewEventListener> listeners = new Vector<ViewEventListener>();
	private final PacketHandler modelHandler = new PacketHandler() {
		public void deliver(Message m) {
			notifyListeners(m);
		}

		public void onAttached(PacketHandler t) {
		}
	};
	private boolean started;

	public Tracer(Router router) {
		this.router = router;
	}

	public static void trace() {
		if (tracing)
			Thread.dumpStack();
	}

	public void attach(PacketHandler h) {
		router.attach(h);
	}

	public void detach(PacketHandler h) {
		router.detach(h);
	}

	/** The document's own messages go to the listeners. */
	public void attachModel(Document2 model) {
		model.addHandler(modelHandler);
	}

	public void detachModel(Document2 model) {
		model.removeHandler(modelHandler);
	}

	public void register(ViewEventListener l) {
		if (!listeners.contains(l))
			listeners.add(l);
	}

	public void unregister(ViewEventListener l) {
		listeners.remove(l);
	}

	private void notifyListeners(Message m) {
		for (ViewEventListener l : new Vector<ViewEventListener>(listeners))
			l.onMessageReceived(m);
	}

	public void enqueue(Message m) {
		queue.add(m);
		if (started)
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					drain();
				}
			});
	}

	/** Drops the messages that wait. */
	public void flush() {
		queue.clear();
	}

	/** Delivers the messages that wait, in order. */
	public void drain() {
		while (!queue.isEmpty()) {
			Message m = queue.remove(0);
			router.route(m, (byte) 4);
			notifyListeners(m);
		}
	}

	/** The attached handlers (the board looks for its DragHandler among them). */
	public Vector getItems() {
		return new Vector<PacketHandler>(router.handlers);
	}

	/** From now on queued messages are delivered on the event thread. */
	public void start() {
		started = true;
		drain();
	}
}
