package com.evnorex.personal.sync;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.common.format.IndexManager;

/**
 * The scheduling policy of one task queue
 */
public final class SchedulerPolicy {

	private final TaskQueue queue;

	// the brain whose buffer stop flushes, as of() found it
	private IndexManager manager;

	SchedulerPolicy(TaskQueue queue) {
		this.queue = queue;
	}

	/**
	 * Answers the policy of the queue of the window's brain
	 */
	public static SchedulerPolicy of(ConnectionSource window) {
		TaskQueue queue = TaskQueue.forConnection(window);
		if (queue == null) {
			return null;
		}
		queue.getScheduler().manager = window.getSessionManager().getBrainDatabase();
		return queue.getScheduler();
	}

	/**
	 * Lets the queue take tasks
	 */
	public void start() {
		queue.open();
	}

	/**
	 * Stops the queue taking tasks, flushes the brain's buffer and drops the
	 * tasks kept for undo and redo
	 */
	public void stop() {
		queue.close(manager);
	}
}
