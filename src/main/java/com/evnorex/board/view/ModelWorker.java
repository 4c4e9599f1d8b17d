/*
 * Queues messages from any thread and passes them one at a time, in arrival order, to the
 * controller on this daemon thread. halt stops the loop and drops whatever is still queued, and
 * detach unregisters the worker from the model.
 */
package com.evnorex.board.view;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Document2;

import java.util.LinkedList;

/**
 * Hands the document's messages to the board's controller on a thread of its own,
 * in the order the document sent them.
 */
public class ModelWorker extends Thread implements PacketHandler {

	private final Document2 model;
	private final PacketHandler controller;
	private final LinkedList<Message> queue = new LinkedList<Message>();
	private volatile boolean running = true;

	public ModelWorker(Document2 model, PacketHandler controller) {
		this.model = model;
		this.controller = controller;
		setDaemon(true);
	}

	public synchronized void deliver(Message m) {
		queue.add(m);
		notifyAll();
	}

	public void onAttached(PacketHandler t) {
	}

	@Override
	public void run() {
		while (running) {
			Message m;
			synchronized (this) {
				while (running && queue.isEmpty()) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (!running)
					return;
				m = queue.removeFirst();
			}
			// Called outside the lock, so deliver is not blocked while the controller works.
			controller.deliver(m);
		}
	}

	public synchronized void halt() {
		// running is volatile because the loop reads it outside the lock.
		running = false;
		queue.clear();
		notifyAll();
	}

	public void detach() {
		model.removeHandler(this);
	}
}
